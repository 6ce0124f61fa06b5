// Stand-in for the template content servers (data.example, cdn.example, assets.example and
// www.vendor.example), which no machine here can reach: a small HTTP proxy on 127.0.0.1 that
// serves the files under stubs/content by the request's path. The code's URLs stay as written;
// the JVM settings http(s).proxyHost/proxyPort point them here, and javax.net.ssl.trustStore
// (stubs/content/vendor.p12) lets the https page through. Every /typeface/NAME gets the one font
// stubs/content/typeface.ttf.
package com.jalletia.phoster.stub;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class ContentServer {

    public static final String PASSWORD = "phoster";

    private static ServerSocket server;
    private static File root;
    private static SSLContext tls;

    /**
     * Starts the server once per JVM on the port that http.proxyPort names (18480 by default) and
     * returns that port. If the port is taken (another JVM, or a Robolectric sandbox of this one,
     * already started it), the server holding it serves.
     */
    public static synchronized int start() throws IOException {
        int port = Integer.getInteger("http.proxyPort", 18480);
        if (server != null) {
            return port;
        }
        root = new File(System.getProperty("phoster.content", "stubs/content")).getAbsoluteFile();
        if (!root.isDirectory()) {
            throw new IOException("content folder not found: " + root);
        }
        try {
            server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        } catch (BindException e) {
            System.err.println("ContentServer: port " + port + " already taken, its server serves");
            return port;
        }
        Thread accept = new Thread(ContentServer::acceptLoop, "content-server");
        accept.setDaemon(true);
        accept.start();
        return port;
    }

    public static void main(String[] args) throws Exception {
        System.out.println("ContentServer on 127.0.0.1:" + start() + ", serving " + root);
        Thread.currentThread().join();
    }

    private static void acceptLoop() {
        while (true) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> handle(socket), "content-request");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void handle(Socket socket) {
        try (Socket s = socket) {
            String[] request = readLine(s.getInputStream()).split(" ");
            skipHeaders(s.getInputStream());
            if (request.length >= 2 && request[0].equals("CONNECT")) {
                OutputStream out = s.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                String host = request[1].split(":")[0];
                try (SSLSocket ssl = (SSLSocket) tls().getSocketFactory().createSocket(s, host, s.getPort(), true)) {
                    ssl.setUseClientMode(false);
                    String[] inner = readLine(ssl.getInputStream()).split(" ");
                    skipHeaders(ssl.getInputStream());
                    serve(inner, ssl.getOutputStream());
                }
            } else {
                serve(request, s.getOutputStream());
            }
        } catch (Exception e) {
            System.err.println("ContentServer: " + e);
        }
    }

    /** Answers "GET target" with the file at the target's path, or 404. */
    private static void serve(String[] request, OutputStream out) throws IOException {
        File file = request.length >= 2 ? fileFor(request[1]) : null;
        byte[] body;
        String status;
        String type = "text/plain; charset=utf-8";
        if (file != null && file.isFile() && (request[0].equals("GET") || request[0].equals("HEAD"))) {
            status = "200 OK";
            body = Files.readAllBytes(file.toPath());
            type = typeOf(file.getName());
        } else {
            status = "404 Not Found";
            body = "not found\n".getBytes(StandardCharsets.UTF_8);
        }
        String head = "HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: "
                + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (!request[0].equals("HEAD")) {
            out.write(body);
        }
        out.flush();
    }

    /** "http://host/path?q" or "/path?q" to the file under the content folder, by path only. */
    private static File fileFor(String target) throws IOException {
        String path = target;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            int slash = path.indexOf('/', path.indexOf("//") + 2);
            path = slash < 0 ? "/" : path.substring(slash);
        }
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        path = URLDecoder.decode(path, "UTF-8");
        if (path.contains("..")) {
            return null;
        }
        if (path.startsWith("/typeface/")) {
            return new File(root, "typeface.ttf");
        }
        return new File(root, path);
    }

    private static String typeOf(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".webp")) return "image/webp";
        if (name.endsWith(".ttf")) return "font/ttf";
        return "application/octet-stream";
    }

    private static synchronized SSLContext tls() throws Exception {
        if (tls == null) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(new File(root, "vendor.p12"))) {
                keys.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(keys, PASSWORD.toCharArray());
            // The first TLS provider: under Robolectric that is Conscrypt, whose EC parameters keep
            // the JDK's own TLS from starting once it is installed.
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
        }
        return tls;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("ISO-8859-1");
    }

    private static void skipHeaders(InputStream in) throws IOException {
        while (!readLine(in).isEmpty()) {
            // headers are not needed: files go by path alone
        }
    }
}
