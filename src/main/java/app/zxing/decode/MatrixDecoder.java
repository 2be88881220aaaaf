/*
 * Decodes a MaxiCode bit matrix using Reed-Solomon correction over ZXing's MaxiCode 64-element
 * field. It reads the codewords, corrects the 20-codeword primary block and reads the mode from
 * it. It then corrects the secondary block in even and odd halves, sized by mode, and passes the
 * joined data codewords to DecodedBitStreamParser.
 */
package app.zxing.decode;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import com.google.zxing.common.DecoderResult;

import java.util.Map;

public final class MatrixDecoder {

    private final ReedSolomonDecoder rsDecoder;

    public MatrixDecoder() {
        this.rsDecoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
    }

    /**
     * Mode 0 corrects every codeword in one pass. Mode 1 takes even indices and mode 2 odd ones,
     * each half with half the error-correction count. For example, 84 data plus 40 EC in mode 1
     * gives 62 ints from indices 0, 2, ..., 122 and 20 EC symbols.
     */
    private void correctErrors(byte[] codewordBytes, int start, int dataCodewords, int numCodewords, int mode) throws ChecksumException {

        int codewords = dataCodewords + numCodewords;
        int divisor = mode == 0 ? 1 : 2;

        int[] codewordsInts = new int[codewords / divisor];
        for (int i = 0; i < codewords; i++) {
            if (mode == 0 || i % 2 == (mode - 1)) {
                codewordsInts[i / divisor] = codewordBytes[i + start] & 0xFF;
            }
        }
        // A Reed-Solomon failure is rethrown as ChecksumException.
        try {
            rsDecoder.decode(codewordsInts, numCodewords / divisor);
        } catch (ReedSolomonException ignored) {
            throw ChecksumException.getChecksumInstance();
        }
        // Only data positions are written back, and the corrected EC codewords are discarded.
        for (int i = 0; i < dataCodewords; i++) {
            if (mode == 0 || i % 2 == (mode - 1)) {
                codewordBytes[i + start] = (byte) codewordsInts[i / divisor];
            }
        }
    }

    public DecoderResult decode(BitMatrix bits, Map<DecodeHintType, ?> hints) throws FormatException, ChecksumException {

        BitMatrixParser parser = new BitMatrixParser(bits);
        byte[] codewords = parser.readCodewords();

        // The mode is read only after the primary block is corrected, because it comes from the
        // low four bits of the first codeword.
        correctErrors(codewords, 0, 10, 10, 0);

        int mode = codewords[0] & 0x0F;
        byte[] correctCodewords;
        // Modes 2 to 4 use 84 data and 40 EC secondary codewords, and mode 5 uses 68 and 56. Any
        // other mode throws FormatException.
        switch (mode) {

            case 3:
            case 4:
            case 2:
                correctErrors(codewords, 20, 84, 40, 1);
                correctErrors(codewords, 20, 84, 40, 2);
                correctCodewords = new byte[94];
                break;
            case 5:
                correctErrors(codewords, 20, 68, 56, 1);
                correctErrors(codewords, 20, 68, 56, 2);
                correctCodewords = new byte[78];
                break;
            default:
                throw FormatException.getFormatInstance();
        }

        // The output joins the 10 primary data codewords with the secondary data starting at index
        // 20, skipping the primary EC. For example, mode 5 gives 10 + 68 = 78 bytes.
        System.arraycopy(codewords, 0, correctCodewords, 0, 10);
        System.arraycopy(codewords, 20, correctCodewords, 10, correctCodewords.length - 10);
        return DecodedBitStreamParser.decode(correctCodewords, mode);
    }
}
