// Stand-in for the media CDN (Cloudinary) behind the app's staging setting: serves the files a
// course's content names, as small generated files (a one-page PDF, a zip, a PNG, other bytes).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

final class FileEndpoints {
    private FileEndpoints() {
    }

    /** Cloudinary delivery paths: /{cloud}/{raw|image|video}/upload[/{transformation}]/{id}. */
    static void register(BackendServer s) {
        for (String method : new String[]{"GET", "HEAD"}) {
            s.route(method, "/{cloud}/{kind}/upload/{id}", FileEndpoints::file);
            // The cloud name and the transformation segment are matched but never read, so every
            // cloud and every variant of an id gets the same bytes; Cloudinary serves only that
            // cloud's assets and applies the transformation, such as a resize or format change,
            // before delivery.
            s.route(method, "/{cloud}/{kind}/upload/{transformation}/{id}", FileEndpoints::file);
        }
    }

    private static Reply file(Request r) {
        String id = r.param("id");
        String bare = id.contains(".") ? id.substring(0, id.lastIndexOf('.')) : id;
        if (!named(r.store.list("courses"), id) && !named(r.store.list("courses"), bare)) {
            throw Reply.error(404, "not_found", "No such file.");
        }
        String ext = id.contains(".") ? id.substring(id.lastIndexOf('.') + 1).toLowerCase() : "";
        // Contents are made up from the extension rather than served from an upload: a PNG is
        // always a blank 8×8 image, and a PDF or zip only repeats the name, whereas Cloudinary
        // returns the file stored under that id.
        return switch (ext) {
            case "pdf" -> Reply.file("application/pdf", pdf(bare));
            case "zip" -> Reply.file("application/zip", zip(bare));
            case "png" -> Reply.file("image/png", png());
            default -> Reply.file("application/octet-stream", bytes(id));
        };
    }

    /** Whether some string of the tree equals value. */
    private static boolean named(JsonElement e, String value) {
        if (e.isJsonPrimitive()) return value.equals(e.getAsString());
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) if (named(item, value)) return true;
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) e).entrySet()) {
                if (named(entry.getValue(), value)) return true;
            }
        }
        return false;
    }

    /** A one-page PDF showing title. */
    private static byte[] pdf(String title) {
        String text = "BT /F1 18 Tf 20 100 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents 4 0 R"
                + " /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
            .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] zip(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(name + ".txt"));
            zip.write(("Contents of " + name).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static byte[] png() {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** 32 KB that depend on the id alone. */
    private static byte[] bytes(String id) {
        byte[] bytes = new byte[32 * 1024];
        new Random(id.hashCode()).nextBytes(bytes);
        return bytes;
    }
}
