package com.google.wireless.android.apps.unveil.csibeacon;

import java.util.Vector;

/**
 * Class containing methods relating to the CSI beacon.
 * 
 */
public class CsiBeacon {
	
	/**
	 * A named interval with a start and an end time.
	 */
	public static class Interval {
		/**
		 * Zero in either time field means the interval was never started or ended; convertInterval
		 * drops such intervals.
		 */
		public long startMillis;
		public long endMillis;
		final String variableName;

		public Interval(String intervalName) {
			this.variableName = intervalName;
		}
	}

	private static final String CSI_LIBRARY_VERSION = "2";
	private static final String ACTION = "s";
	private static final String SERVICE_NAME = "goggles";
	private static class CsiInterval {
		final String variableName;
		final long endMillis;
		final long durationMillis;

		public CsiInterval(String variableName, long endMillis,
				long durationMillis) {
			this.variableName = variableName;
			this.endMillis = endMillis;
			this.durationMillis = durationMillis;
		}
	}

	/**
	 * Converts an interval into a CsiInterval.
	 * 
	 * @param startMillis Start time of the complete overall interval.
	 * @param interval The interval to convert.
	 * @return the converted interval, or null if it fails the sanity checks
	 */
	private CsiInterval convertInterval(long startMillis,
			Interval interval) {
		// Sanity checks the interval before converting it.
		CsiInterval csiInterval = null;
		// An interval is kept only if it was started, ended, did not end before it started, and
		// began no earlier than the overall start. Example: overall start 1000, interval 1200 to
		// 1500, giving end 500 and duration 300.
		if (interval.startMillis == 0) {
			// Never started.
		} else if (interval.endMillis == 0) {
			// Never ended.
		} else if (interval.startMillis > interval.endMillis) {
			// Started after it ended.
		} else if (startMillis > interval.startMillis) {
			// Started before the overall interval was started.
		} else if (startMillis > interval.endMillis) {
			// Ended before the overall interval was started.
		} else {
			// The end time is made relative to the overall start, while the duration is absolute.
			// Both are never negative because of the checks above.
			long endMillis = interval.endMillis - startMillis;
			long durationMillis = interval.endMillis - interval.startMillis;
			csiInterval = new CsiInterval(interval.variableName, endMillis,
					durationMillis);
		}
		return csiInterval;
	}

	/**
	 * Forms a request line carrying CSI information.
	 * 
	 * @param startMillis Start time of the original overall interval.
	 * @param endMillis End time of the original overall interval.
	 * @param traceId Appended in hex as vsid if non-zero.
	 * @param clientTrackerLabel Appended as rls if non-null.
	 * @param overallIntervalName  A name for the intervals.
	 * @param intervals  Any subintervals that occurred in between startMillis
	 * and endMillis.
	 * @param sampleTime Appended as st if non-zero.
	 * @return null if input arguments are wrong
	 */
	public String formRequestLine(long startMillis, long endMillis, long traceId,
			String clientTrackerLabel,
			String overallIntervalName, Vector<Interval> intervals,
			float sampleTime) {
		// Sanity check the start and end time.
		if (startMillis < 0) {
			// Negative times or an end before the start give null instead of a request line.
			return null;
		} else if (endMillis < 0) {
			return null;
		} else if (endMillis < startMillis) {
			return null;
		} 

		StringBuilder getBuilder = new StringBuilder();
		getBuilder.append("/csi");

		// Add the service name prefix.
		getBuilder.append("?" + "s" + "=" + SERVICE_NAME);

		// Add the protocol version and action string.
		getBuilder.append("&" + "v" + "=" + CSI_LIBRARY_VERSION);
		getBuilder.append("&" + "action" + "=" + ACTION);

		// Append clientTrackerLabel if it exists.
		if (clientTrackerLabel != null) {
			getBuilder.append("&" + "rls" + "=" + clientTrackerLabel);
		}

		// Append the overall interval that was passed in.
		if (overallIntervalName != null) {
			// The name is appended bare, with ",ol" and no "=" sign.
			getBuilder.append("&" + overallIntervalName + ",ol");
		}

		// Add the sample time if it was passed in.
		if (sampleTime != 0) {
			// A sample time of exactly zero is taken to mean "not given", so a real zero cannot be
			// sent.
			getBuilder.append("&" + "st" + "=" + sampleTime);
		}

		// Add the overall interval name and its time.
		getBuilder.append("&" + "rt" + "=ol." + (endMillis - startMillis));

		// Add in the traceId.
		if (traceId != 0) {
			// Example: a traceId of 255 gives "vsid=FF". A negative traceId gives sixteen hex
			// digits in two's complement.
			String hexTraceId = Long.toHexString(traceId).toUpperCase();
			getBuilder.append("&" + "vsid" + "=" + hexTraceId);
		}

		// Collect all the Intervals that do not violate interval sanity checks.
		Vector<CsiInterval> validIntervals = new Vector<
		CsiInterval>();
		// A null intervals vector throws here. An empty vector leaves out both the it and irt
		// arguments.
		for (int i = 0; i < intervals.size(); ++i) {
			Interval interval = intervals.get(i);
			CsiInterval csiInterval = convertInterval(startMillis,
					interval);
			if (csiInterval != null) {
				validIntervals.add(csiInterval);
			}
		}

		// Collect and format all of the intervals.
		Vector<String> intervalNamesTime = new Vector<String>();
		Vector<String> intervalNamesDuration = new Vector<String>();
		for (int i = 0; i < validIntervals.size(); ++i) {
			CsiInterval interval = validIntervals.get(i);
			decomposeCsiInterval(interval, intervalNamesTime,
					intervalNamesDuration);
		}

		// Sanity check on the it and irt equivalence.
		if (intervalNamesTime.size() != intervalNamesDuration.size()) {
			return null;
		}

		// The it argument holds name.duration pairs and irt holds the relative end times, in the
		// same order. Example: "&it=a.300,b.50&irt=500,900".
		String itArgument = formCommaSepArgument("it",
				intervalNamesDuration);
		String irtArgument = formCommaSepArgument("irt",
				intervalNamesTime);
		getBuilder.append(itArgument);
		getBuilder.append(irtArgument);
		return getBuilder.toString();
	}

	/**
	 * Populates two vectors according to the information present in the
	 *intervals.
	 * 
	 * @param csiInterval The interval to decompose.
	 * @param intervalNamesTime Receives the end time of the interval.
	 * @param intervalNamesDuration Receives the name and duration of the interval.
	 */
	private void decomposeCsiInterval(CsiInterval csiInterval,
			Vector<String> intervalNamesTime,
			Vector<String> intervalNamesDuration) {
		String time = Long.toString(csiInterval.endMillis);
		String duration = Long.toString(csiInterval.durationMillis);
		intervalNamesTime.add(time);
		// The name is not escaped, so a name containing "," or "&" changes the meaning of the
		// query.
		intervalNamesDuration.add(csiInterval.variableName + "." + duration);
	}

	/**
	 * Formats a list as a comma separated list of arguments.
	 * 
	 * @param argumentName Name of the comma separated arguments.
	 * @param arguments Comma separated arguments that are appended to the GET
	 * request.
	 * @return the formatted argument, or an empty string if there are no arguments
	 */
	private String formCommaSepArgument(String argumentName,
			Vector<String> arguments) {
		StringBuilder commaSeparatedBuilder = new StringBuilder();
		for (int i = 0; i < arguments.size(); ++i) {
			String argument = arguments.get(i);
			// The first element carries "&name=" and the later ones a leading comma. An empty list
			// yields an empty string, so the argument is left out.
			if (i == 0) {
				commaSeparatedBuilder.append("&" + argumentName
						+ "=" + argument);
			} else {
				commaSeparatedBuilder.append("," + argument);
			}
		}
		return commaSeparatedBuilder.toString();
	}
}
