/*
 * Carries a barcode read on the device between screens as a Parcelable, and turns it into a
 * barcode annotation for the query picture. The parcel holds the type and format enums by their
 * protobuf numbers and the value as a string. The creator reads them back in that same order.
 */
package com.google.android.apps.unveil.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.mobile_visual_search.ImageAnnotations;
import com.google.mobile_visual_search.ImageAnnotations.BarcodeAnnotation;

/**
 * A barcode read on the device, handed to the results screen with the query picture.
 */
public class Barcode implements Parcelable {
  private final BarcodeAnnotation.BarcodeType type;
  private final BarcodeAnnotation.BarcodeFormat format;
  private final String value;

  public Barcode(BarcodeAnnotation.BarcodeType type, BarcodeAnnotation.BarcodeFormat format,
      String value) {
    this.type = type;
    this.format = format;
    this.value = value;
  }

  /** The barcode as a client annotation of the query picture. */
  public ImageAnnotations.ImageAnnotation toImageAnnotation() {
    return ImageAnnotations.ImageAnnotation.newBuilder()
        .setType(ImageAnnotations.ImageAnnotationType.ANNOT_BARCODE)
        .setExtension(BarcodeAnnotation.barcodeAnnotation, BarcodeAnnotation.newBuilder()
            .setBarcodeType(type)
            .setBarcodeFormat(format)
            .setValue(value)
            .build())
        .build();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order (type, format, value) must match the read order in createFromParcel.
    dest.writeInt(type.getNumber());
    dest.writeInt(format.getNumber());
    dest.writeString(value);
  }

  public static final Parcelable.Creator<Barcode> CREATOR = new Parcelable.Creator<Barcode>() {
    @Override
    public Barcode createFromParcel(Parcel source) {
      // The protobuf valueOf(int) finds an enum by its number and returns null for a number it
      // does not know.
      return new Barcode(BarcodeAnnotation.BarcodeType.valueOf(source.readInt()),
          BarcodeAnnotation.BarcodeFormat.valueOf(source.readInt()), source.readString());
    }

    @Override
    public Barcode[] newArray(int size) {
      return new Barcode[size];
    }
  };
}
