/*
 * Turns a byte array into a Base58 string by repeated long division of a working copy of the bytes
 * by 58, emitting one alphabet character per remainder from the right end of an output buffer.
 * Each leading zero byte of the input becomes one leading ALPHABET[0] character, so zeros survive
 * the conversion. The alphabet and the charset used to build the final string both come from
 * StringDecoder. DIGIT_INDEX is a reverse lookup from character code to digit value, filled once
 * in the static block.
 */
package app.attribution;

import java.io.UnsupportedEncodingException;

import core.text.decoder.StringDecoder;

public class Base58 {
    public static final char[] ALPHABET = StringDecoder.decode("").toCharArray();
    /**
     * Indexed by character code, so every alphabet character must have a code below 128 or the
     * static block fails.
     */
    public static final int[] DIGIT_INDEX = new int[128];

    static {
        // Every slot is first set to -1, marking codes outside the alphabet, before the alphabet's
        // own positions overwrite their slots.
        int i = 0;
        int slot = 0;
        while (true) {
            int[] indexes = DIGIT_INDEX;
            if (slot >= indexes.length) {
                break;
            }
            indexes[slot] = -1;
            slot++;
        }
        while (true) {
            char[] alphabet = ALPHABET;
            if (i >= alphabet.length) {
                break;
            }
            DIGIT_INDEX[alphabet[i]] = i;
            i++;
        }
    }

    public static String encode(byte[] input) {
        if (input.length == 0) {
            return "";
        }
        int length = input.length;
        // The division below overwrites the bytes in place, so it works on a copy and leaves the
        // caller's array unchanged.
        byte[] number = new byte[length];
        System.arraycopy(input, 0, number, 0, length);
        // leading zero bytes become leading zero digits
        int zeros = 0;
        while (zeros < length && number[zeros] == 0) {
            zeros++;
        }
        // Base58 needs about 1.37 digits per byte, so twice the input length always leaves room
        // for every digit and zero prefix.
        byte[] encoded = new byte[length * 2];
        int outIndex = encoded.length;
        int start = zeros;
        // Each pass divides the remaining number by 58 and keeps the remainder as the next lowest
        // digit. For the single byte 58, the first pass leaves 1 with remainder 0 and the second
        // leaves 0 with remainder 1, giving ALPHABET[1] followed by ALPHABET[0].
        while (start < length) {
            int remainder = 0;
            for (int j = start; j < length; j++) {
                int value = (number[j] & 255) + (remainder * 256);
                number[j] = (byte) (value / 58);
                remainder = value % 58;
            }
            byte b = (byte) remainder;
            // Once the leading byte has been divided down to zero it is skipped, so the loop ends
            // when every byte is zero.
            if (number[start] == 0) {
                start++;
            }
            outIndex--;
            encoded[outIndex] = (byte) ALPHABET[b];
        }
        // The division can emit ALPHABET[0] characters that do not stand for input zero bytes;
        // they are dropped here and replaced by exactly one per counted zero byte in the next
        // loop.
        while (outIndex < encoded.length && encoded[outIndex] == ALPHABET[0]) {
            outIndex++;
        }
        int remainingZeros = zeros;
        while (true) {
            remainingZeros--;
            if (remainingZeros < 0) {
                break;
            }
            outIndex--;
            encoded[outIndex] = (byte) ALPHABET[0];
        }
        byte[] result = new byte[encoded.length - outIndex];
        System.arraycopy(encoded, outIndex, result, 0, result.length);
        try {
            // Turns the checked encoding exception into an unchecked one, so callers need no
            // handler.
            return new String(result, StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
