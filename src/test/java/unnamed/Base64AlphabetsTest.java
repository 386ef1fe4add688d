/*
 * Checks the standard alphabet against the JDK's Base64 encoder.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Base64;
import org.junit.Test;

public class Base64AlphabetsTest {
    @Test
    public void standardAlphabetMatchesBase64() {
        assertEquals(64, Base64Alphabets.standardAlphabet.length);
        for (int i = 0; i < 64; i++) {
            // Shifting i left by two places it in the top six bits, so the first encoded character
            // is the one for index i.
            String s = Base64.getEncoder().encodeToString(new byte[] {(byte) (i << 2)});
            assertEquals(s.charAt(0), Base64Alphabets.standardAlphabet[i]);
        }
    }
}
