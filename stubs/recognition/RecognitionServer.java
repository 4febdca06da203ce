package recognition;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Local stand-in for the recognition web service (OCR, image classification and processing),
 * which cannot be reached here. It listens on 127.0.0.1 and answers each request from the picture
 * it is sent: texts name the picture's size, processed pictures come back with inverted colours,
 * and a body that is no picture gets the service's error answer.
 */
public final class RecognitionServer implements AutoCloseable {
    private final HttpServer server;

    public RecognitionServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give the client, ending with a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form.putAll(parse(query));
        }
        String path = exchange.getRequestURI().getPath();
        String answer;
        if (path.endsWith("/token")) {
            // Any non-empty client_id gets a token here; client_secret and grant_type are not
            // checked, unlike an OAuth token endpoint.
            answer = form.getOrDefault("client_id", "").isEmpty() ? error("unknown client id")
                    : "{\"access_token\":\"token-" + form.get("client_id") + "\"}";
        } else {
            BufferedImage image = null;
            try {
                image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(form.getOrDefault("image", ""))));
            } catch (IllegalArgumentException | IOException e) {
                // answered below as a format error
            }
            answer = image == null ? error("image format error") : answer(path, form, image);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String answer(String path, Map<String, String> form, BufferedImage image) throws IOException {
        String size = image.getWidth() + "x" + image.getHeight();
        // The fields carry the picture's size, its pixel count and the echoed side parameter, not
        // recognised text.
        if (path.contains("idcard")) {
            return "{\"words_result\":{\"姓名\":{\"words\":\"" + size + "\"},\"性别\":{\"words\":\"" + form.get("id_card_side")
                    + "\"},\"民族\":{\"words\":\"\"},\"住址\":{\"words\":\"\"},\"出生\":{\"words\":\"\"},\"公民身份号码\":{\"words\":\""
                    + image.getWidth() * image.getHeight() + "\"}}}";
        }
        if (path.contains("bankcard")) {
            return "{\"result\":{\"bank_name\":\"" + size + "\",\"bank_card_number\":\"" + image.getWidth() * image.getHeight()
                    + "\",\"valid_date\":\"\",\"holder_name\":\"\"}}";
        }
        if (path.contains("exitentrypermit")) {
            return "{\"words_result\":{\"CardNum\":{\"words\":\"" + size + "\"},\"NameChn\":{\"words\":\"" + form.get("exitentrypermit_type")
                    + "\"},\"NameEng\":{\"words\":\"\"},\"Sex\":{\"words\":\"\"},\"Birthday\":{\"words\":\"\"},\"ValidDate\":{\"words\":\"\"}}}";
        }
        if (path.contains("redwine")) {
            return "{\"result\":{\"wineNameCn\":\"" + size + "\",\"hasdetail\":0}}";
        }
        if (path.contains("currency")) {
            return "{\"result\":{\"currencyName\":\"" + size + "\",\"currencyCode\":\"CNY\",\"currencyDenomination\":\""
                    + image.getWidth() + "\",\"year\":\"" + image.getHeight() + "\"}}";
        }
        if (path.contains("advanced_general")) {
            return "{\"result\":[{\"keyword\":\"图片\",\"root\":\"" + size + "\"}]}";
        }
        if (path.contains("image-process") || path.contains("landscape")) {
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    // Processing here only inverts the RGB channels and keeps alpha opaque,
                    // whatever operation the path names.
                    image.setRGB(x, y, ~image.getRGB(x, y) | 0xFF000000);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            String data = Base64.getEncoder().encodeToString(png.toByteArray());
            return path.contains("landscape") ? "{\"media_info_list\":[{\"media_data\":\"" + data + "\"}]}" : "{\"image\":\"" + data + "\"}";
        }
        // Any other path, including unknown ones, gets this general text answer rather than an
        // error.
        return "{\"words_result\":[{\"words\":\"宽 " + image.getWidth() + "\"},{\"words\":\"高 " + image.getHeight() + "\"}]}";
    }

    private static String error(String message) {
        return "{\"error_code\":216201,\"error_msg\":\"" + message + "\"}";
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> out = new HashMap<>();
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }
}
