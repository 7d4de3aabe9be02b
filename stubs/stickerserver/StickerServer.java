// Stand-in for the sticker content server, which can't be had here: a small local HTTP server that
// serves the placeholder sticker images under stubs/stickerserver/files at the paths the editor
// builds (<Folder>/<prefix><n>.webp). Plain JVM only, no Android classes.
package stickerserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/** Serves the files under a root folder on 127.0.0.1; a missing file answers 404. */
public class StickerServer {
  /** The placeholder images, relative to the project folder. */
  public static final File DEFAULT_ROOT = new File("stubs/stickerserver/files");

  private final HttpServer server;
  private final Path root;

  private StickerServer(HttpServer server, Path root) {
    this.server = server;
    this.root = root;
  }

  /** Starts serving {@code root} on any free port. */
  public static StickerServer start(File root) throws IOException {
    return start(root, 0);
  }

  /** Starts serving {@code root} on {@code port} (0 for any free port). */
  public static StickerServer start(File root, int port) throws IOException {
    HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    StickerServer stickers = new StickerServer(http, root.getCanonicalFile().toPath());
    http.createContext("/", stickers::handle);
    http.start();
    return stickers;
  }

  /** The address to put into the "baseUrl" preference, ending in "/". */
  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      if (!exchange.getRequestMethod().equals("GET")) {
        exchange.sendResponseHeaders(405, -1);
        return;
      }
      // The decoded path, kept inside the root folder.
      Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
      if (!file.startsWith(root) || !Files.isRegularFile(file)) {
        exchange.sendResponseHeaders(404, -1);
        return;
      }
      byte[] data = Files.readAllBytes(file);
      exchange.getResponseHeaders().set("Content-Type", "image/webp");
      exchange.sendResponseHeaders(200, data.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(data);
      }
    } finally {
      exchange.close();
    }
  }

  /** Runs the server by hand: {@code [root folder] [port]}; prints the base URL. */
  public static void main(String[] args) throws IOException {
    File root = args.length > 0 ? new File(args[0]) : DEFAULT_ROOT;
    int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
    System.out.println(start(root, port).baseUrl());
  }
}
