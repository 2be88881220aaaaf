package util;

/**
 * How the device is turned, from the accelerometer's x and y readings: 0 upright, 90 turned left,
 * 180 upside down, 270 turned right.
 */
public final class OrientationUtil {
    private OrientationUtil() {
    }

    public static int calculateOrientation(float x, float y) {
        if (Math.abs(x) > Math.abs(y)) {
            return x > 0 ? 90 : 270;
        }
        return y >= 0 ? 0 : 180;
    }
}
