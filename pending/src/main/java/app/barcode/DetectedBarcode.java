/*
 * Holds a scanned barcode together with its bounding box and corner points, transformed by an
 * optional matrix when it is constructed; the display value is read straight from the wrapped
 * barcode.
 */
package app.barcode;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import app.geometry.GeometryUtils;
import app.scanner.ScannedBarcode;

import com.google.android.gms.common.internal.Preconditions;

/**
 *  Wraps a scanned barcode. Its bounding box and corner points are mapped
 *  through the given matrix when one is provided.
 */
public class DetectedBarcode {

    private final ScannedBarcode barcode;
    private final Rect boundingBox;
    private final Point[] cornerPoints;

    /**
     * Without a matrix, the box and points are kept as the barcode returned them.
     */
    public DetectedBarcode(ScannedBarcode barcode){
        this(barcode, null);
    }
    public DetectedBarcode(ScannedBarcode barcode, Matrix matrix)
    {
        this.barcode = (ScannedBarcode) Preconditions.checkNotNull(barcode);

        Rect bbox = barcode.getBoundingBox();
        // The mapping call's result is not kept, so the transform reaches boundingBox only through
        // changes made to bbox itself; a null box or a null matrix skips it.
        if (bbox != null && matrix != null) {
            GeometryUtils.mapRect(bbox, matrix);
        }
        this.boundingBox = bbox;

        Point[] points = barcode.getCornerPoints();
        if( points != null && matrix != null) {
            GeometryUtils.mapPoints(points, matrix);
        }
        this.cornerPoints = points;
    }

    public String getDisplayValue()
    {
        return barcode.getDisplayValue();
    }

}
