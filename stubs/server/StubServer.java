/*
 * Stand-in for the club's servers that the app talks to: the myfitapp server, the SL API, the GS (Gladstone), BL
 * (BrightLime), Legend and InterFit booking systems and the trainer cockpit. One small HTTP server on the JDK's
 * com.sun.net.httpserver, for tests and local runs on 127.0.0.1. It holds one club's data, loaded from a JSON file that
 * the caller names (club.json beside this file is a sample), and computes each answer from that data and from what
 * earlier calls stored. Each backend family answers under its own path prefix, in its own handler class.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class StubServer {

    /** Path prefixes of the backend families; a family's base url is getUrl() + prefix (the myfitapp server's is getUrl()). */
    public static final String MYFITAPP = "";
    public static final String SL = "/sl";
    public static final String GS = "/gs";
    public static final String BL = "/bl";
    public static final String LEGEND = "/legend";
    public static final String INTERFIT = "/interfit";
    public static final String COCKPIT = "/cockpit";

    /** The club's data; handlers read it and store what calls change in it. Guard changes with synchronized (data). */
    public final JSONObject data;

    private final HttpServer httpServer;

    private StubServer(int port, String dataText) throws IOException, JSONException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // "{server}" in the data file stands for this server's url, e.g. "{server}/gs" for the GS base url
        this.data = new JSONObject(dataText.replace("{server}", getUrl()));
        httpServer.createContext("/", new MyFitAppHandler(this));
        httpServer.createContext(SL, new SLHandler(this));
        httpServer.createContext(GS, new GSHandler(this));
        httpServer.createContext(BL, new BLHandler(this));
        httpServer.createContext(LEGEND, new LegendHandler(this));
        httpServer.createContext(INTERFIT, new InterFitHandler(this));
        httpServer.createContext(COCKPIT, new CockpitHandler(this));
        httpServer.setExecutor(Executors.newCachedThreadPool());
        httpServer.start();
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port) with the club data read from dataFile. */
    public static StubServer start(int port, String dataFile) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataFile).toPath()), StandardCharsets.UTF_8);
        try {
            return new StubServer(port, text);
        } catch (JSONException e) {
            throw new IOException("bad data file " + dataFile, e);
        }
    }

    public int getPort() {
        return httpServer.getAddress().getPort();
    }

    /** "http://127.0.0.1:port" (no trailing slash). */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** Base url of one family, e.g. getUrl(StubServer.SL). */
    public String getUrl(String family) {
        return getUrl() + family;
    }

    public void stop() {
        httpServer.stop(0);
    }

    /** Runs the server until killed: java server.StubServer [dataFile] [port]. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 1 ? Integer.parseInt(args[1]) : 0, args.length > 0 ? args[0] : "stubs/server/club.json");
        System.out.println("stand-in server at " + server.getUrl());
    }
}
