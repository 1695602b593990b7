/*
 * Applies a Matrix to integer points and rectangles by converting to float, mapping, and casting
 * back to int, which truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
 */
package app.geometry;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

public abstract class GeometryUtils {
   public static void mapPoints(Point[] points, Matrix matrix) {
      int index = 0;
      // Coordinates are packed interleaved as x0, y0, x1, y1 for Matrix.mapPoints; an empty array
      // maps nothing.
      float[] coordinates = new float[points.length * 2];

      for(int i = 0; i < points.length; ++i) {
         int offset = i * 2;
         Point point = points[i];
         coordinates[offset] = (float)point.x;
         coordinates[offset + 1] = (float)point.y;
      }

      matrix.mapPoints(coordinates);

      while(index < points.length) {
         int offset = index * 2;
         points[index].set((int)coordinates[offset], (int)coordinates[offset + 1]);
         ++index;
      }

   }

   public static void mapRect(Rect rect, Matrix matrix) {
      // Matrix.mapRect yields the axis-aligned bounding box of the mapped corners, so a rotation
      // grows the rectangle.
      RectF mapped = new RectF(rect);
      matrix.mapRect(mapped);
      rect.set((int)mapped.left, (int)mapped.top, (int)mapped.right, (int)mapped.bottom);
   }
}
