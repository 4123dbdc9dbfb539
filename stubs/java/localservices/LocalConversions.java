// Stand-in for the conversion engines behind the online conversion services (CloudConvert, Zamzar): the few
// conversions that served packages do plainly (images with ImageIO, PDF and text with PDFBox), and which service
// offers which pair. Used by LocalServices only.
package localservices;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.text.PDFTextStripper;

final class LocalConversions {

    static final List<String> IMAGES = List.of("png", "jpg", "bmp", "gif");

    private LocalConversions() {
    }

    /** CloudConvert side: image to another image format, image to pdf. */
    static boolean cloudConvert(String in, String out) {
        return IMAGES.contains(in) && (out.equals("pdf") || (IMAGES.contains(out) && !in.equals(out)));
    }

    /** Zamzar side: pdf to txt, txt to pdf. */
    static boolean zamzar(String in, String out) {
        return (in.equals("pdf") && out.equals("txt")) || (in.equals("txt") && out.equals("pdf"));
    }

    static List<String[]> pairs(boolean cloudConvert) {
        List<String> all = new ArrayList<>(IMAGES);
        all.add("pdf");
        all.add("txt");
        List<String[]> pairs = new ArrayList<>();
        for (String in : all) {
            for (String out : all) {
                if (cloudConvert ? cloudConvert(in, out) : zamzar(in, out)) {
                    pairs.add(new String[] {in, out});
                }
            }
        }
        return pairs;
    }

    /** Converts for real; throws (the service then reports a failed conversion) on bad input or the marker. */
    static byte[] convert(byte[] data, String in, String out) throws IOException {
        if (indexOf(data, LocalServices.FAIL_MARKER.getBytes(StandardCharsets.US_ASCII), 0) >= 0) {
            throw new IOException("The input file could not be converted (it contains " + LocalServices.FAIL_MARKER + ")");
        }
        if (IMAGES.contains(in) && IMAGES.contains(out)) {
            return imageToImage(readImage(data), out);
        }
        if (IMAGES.contains(in) && out.equals("pdf")) {
            return imageToPdf(readImage(data));
        }
        if (in.equals("pdf") && out.equals("txt")) {
            try (PDDocument doc = PDDocument.load(data)) {
                return new PDFTextStripper().getText(doc).getBytes(StandardCharsets.UTF_8);
            }
        }
        if (in.equals("txt") && out.equals("pdf")) {
            return textToPdf(new String(data, StandardCharsets.UTF_8));
        }
        throw new IOException("Conversion " + in + " -> " + out + " not supported");
    }

    private static BufferedImage readImage(byte[] data) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
        if (image == null) {
            throw new IOException("The input file is not a readable image");
        }
        return image;
    }

    private static byte[] imageToImage(BufferedImage src, String out) throws IOException {
        BufferedImage image = src;
        if (!out.equals("png")) {
            // jpg, bmp and gif writers take no alpha: flatten on white
            image = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, src.getWidth(), src.getHeight());
            g.drawImage(src, 0, 0, null);
            g.dispose();
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (!ImageIO.write(image, out, bytes)) {
            throw new IOException("No image writer for " + out);
        }
        return bytes.toByteArray();
    }

    private static byte[] imageToPdf(BufferedImage image) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage(new PDRectangle(image.getWidth(), image.getHeight()));
            doc.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                content.drawImage(LosslessFactory.createFromImage(doc, image), 0, 0);
            }
            return save(doc);
        }
    }

    private static byte[] textToPdf(String text) throws IOException {
        PDFont font = PDType1Font.HELVETICA;
        float size = 10, leading = 12, margin = 50;
        PDRectangle a4 = PDRectangle.A4;
        float width = a4.getWidth() - 2 * margin;
        List<String> lines = new ArrayList<>();
        for (String raw : text.replace("\r\n", "\n").replace('\r', '\n').split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            float lineWidth = 0;
            for (char c : raw.replace('\t', ' ').toCharArray()) {
                float w;
                try {
                    w = font.getStringWidth(String.valueOf(c)) / 1000 * size;
                } catch (IllegalArgumentException | IOException notInFont) {
                    c = '?';
                    w = font.getStringWidth("?") / 1000 * size;
                }
                if (lineWidth + w > width) {
                    lines.add(line.toString());
                    line.setLength(0);
                    lineWidth = 0;
                }
                line.append(c);
                lineWidth += w;
            }
            lines.add(line.toString());
        }
        int perPage = (int) ((a4.getHeight() - 2 * margin) / leading);
        try (PDDocument doc = new PDDocument()) {
            for (int first = 0; first < lines.size(); first += perPage) {
                PDPage page = new PDPage(a4);
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.beginText();
                    content.setFont(font, size);
                    content.setLeading(leading);
                    content.newLineAtOffset(margin, a4.getHeight() - margin);
                    for (String line : lines.subList(first, Math.min(lines.size(), first + perPage))) {
                        content.showText(line);
                        content.newLine();
                    }
                    content.endText();
                }
            }
            return save(doc);
        }
    }

    private static byte[] save(PDDocument doc) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        doc.save(bytes);
        return bytes.toByteArray();
    }

    static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
