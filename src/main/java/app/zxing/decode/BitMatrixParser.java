package app.zxing.decode;

import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Reads the 144 codewords of a MaxiCode symbol from its modules. The module order is zxing core's
 * own parser, which zxing keeps package-private, so it is reached by reflection.
 */
final class BitMatrixParser {
    private final BitMatrix bitMatrix;

    BitMatrixParser(BitMatrix bitMatrix) {
        this.bitMatrix = bitMatrix;
    }

    byte[] readCodewords() {
        try {
            Class<?> parserClass = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser");
            Constructor<?> constructor = parserClass.getDeclaredConstructor(BitMatrix.class);
            constructor.setAccessible(true);
            Method read = parserClass.getDeclaredMethod("readCodewords");
            read.setAccessible(true);
            return (byte[]) read.invoke(constructor.newInstance(bitMatrix));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
