/*
 * Each named file is drained through a CountingInputStream into a discarding sink, so its count
 * field ends equal to the file's length; a static Collections field is then printed once.
 */
import com.badlogic.gdx.utils.Collections;
import com.esotericsoftware.spine.CountingInputStream;
import java.io.FileInputStream;
import java.io.OutputStream;

// Prints how many bytes a CountingInputStream consumed from each file named.
public class CountBytes {
    public static void main (String[] args) throws Exception {
        for (String name : args) {
            try (CountingInputStream in = new CountingInputStream(new FileInputStream(name))) {
                // transferTo reads to end of stream, and try-with-resources closes the stream even
                // if reading throws.
                in.transferTo(OutputStream.nullOutputStream());
                System.out.println(name + ": " + in.count + " bytes");
            }
        }
        System.out.println("allocateIterators: " + Collections.allocateIterators);
    }
}
