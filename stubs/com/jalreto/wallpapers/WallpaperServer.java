/*
 * Stand-in for the wallpaper server that the end-game panel downloads from, which cannot be had.
 * It answers GET /g/<game>/<N>.jpg with a wallpaper JPEG N pixels wide and N * 3 / 2 high, made
 * here (a plain vertical gradient). The game's address stays: a JVM pointed at this server as
 * its HTTP proxy (http.proxyHost, http.proxyPort) reaches it, on loopback only.
 */
package com.jalreto.wallpapers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class WallpaperServer implements HttpHandler {
    private static final Pattern PATH = Pattern.compile("/g/[a-z]+/(\\d{3,4})\\.jpg");

    private final HttpServer server;

    private WallpaperServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts the server on a free loopback port and points this JVM's HTTP proxy at it. */
    public static WallpaperServer startAsProxy() throws IOException {
        System.setProperty("java.awt.headless", "true");
        WallpaperServer s = new WallpaperServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.server.getAddress().getPort()));
        return s;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    static byte[] wallpaper(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setPaint(new GradientPaint(0, 0, new Color(0xF5972B), 0, height, new Color(0x5F3A16)));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    public void handle(HttpExchange exchange) throws IOException {
        Matcher m = PATH.matcher(exchange.getRequestURI().getPath());
        if (!exchange.getRequestMethod().equals("GET") || !m.matches()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int width = Integer.parseInt(m.group(1));
        byte[] jpeg = wallpaper(width, width * 3 / 2);
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, jpeg.length);
        OutputStream body = exchange.getResponseBody();
        body.write(jpeg);
        body.close();
    }
}
