/*
 * Stand-in for the image host of the trusted sender seal (the seal URI a trusted sender's mail header names,
 * http://localhost:8080/trusteddialog/siegel.png): not part of the app. Serves a plain placeholder, one solid
 * square drawn here as a PNG; any other path answers 404.
 */
package standin.mailrest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import javax.imageio.ImageIO;

public final class TrustedSealServer implements HttpHandler {

    /** Mount prefix of the seal URI the mail headers name. */
    public static final String PREFIX = "/trusteddialog/";

    /** The seal, drawn once: a solid green 16x16 square as a PNG. */
    private final byte[] seal;

    public TrustedSealServer() throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x2E7D32));
        g.fillRect(0, 0, 16, 16);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        seal = png.toByteArray();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            if (!ex.getRequestURI().getPath().equals(PREFIX + "siegel.png")) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, seal.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(seal); }
        } finally {
            ex.close();
        }
    }
}
