// Stand-in for the media the app's server hosts (station streams, podcast files, covers, icons, event
// pages): tiny files made on request, so a name always gives the same content.
package stubs.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

final class Media {

    private static final int RATE = 8000;

    private Media() {
    }

    /** Content type and bytes for /media/NAME, or null when the kind is not known. */
    static Object[] get(String name) throws IOException {
        if (name.endsWith(".wav")) {
            return new Object[]{"audio/wav", tone(name, 4)};
        } else if (name.endsWith(".png")) {
            return new Object[]{"image/png", png(name)};
        } else if (name.endsWith(".html")) {
            String title = name.substring(0, name.length() - 5);
            String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
            return new Object[]{"text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)};
        }
        return null;
    }

    /** A mono 8-bit PCM WAV sine tone whose pitch follows the name. */
    static byte[] tone(String name, int seconds) {
        int samples = RATE * seconds;
        double freq = 220 + Math.floorMod(name.hashCode(), 440);
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples);
        writeAscii(out, "RIFF");
        writeInt(out, 36 + samples);
        writeAscii(out, "WAVEfmt ");
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, RATE);
        writeInt(out, RATE);
        writeShort(out, 1);
        writeShort(out, 8);
        writeAscii(out, "data");
        writeInt(out, samples);
        for (int i = 0; i < samples; i++) {
            out.write((int) (128 + 60 * Math.sin(2 * Math.PI * freq * i / RATE)));
        }
        return out.toByteArray();
    }

    /** A 64x64 image of one colour that follows the name. */
    static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor(Math.floorMod(name.hashCode(), 360) / 360f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    private static void writeShort(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
    }
}
