// Stand-in for the two routing services the map asks for a road route (OSRM's
// router.project-osrm.org and BRouter's brouter.de), which can't be reached here. A small plain-HTTP
// server on this machine answering the two request forms of SuspendAction case 6 with GeoJSON
// coordinates computed from the requested points: an L-shaped path (along the start's latitude,
// then along the end's longitude), not a canned route.
//   java stubs/routing/RoutingServer.java [port]      (default 5000)
// then point the string resources osrm_base_url and brouter_base_url at http://127.0.0.1:<port>.
package routing;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class RoutingServer {
    private final ServerSocket socket;

    private RoutingServer(ServerSocket socket) {
        this.socket = socket;
    }

    public static void main(String[] args) throws IOException {
        RoutingServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 5000);
        System.out.println("Routing replacement listening on http://127.0.0.1:" + server.port());
    }

    // Starts serving on the port (0 picks a free one) in a background thread.
    public static RoutingServer start(int port) throws IOException {
        RoutingServer server = new RoutingServer(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        Thread accept = new Thread(server::serve, "routing-replacement");
        accept.start();
        return server;
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                answer(client);
            } catch (IOException e) {
                if (!socket.isClosed()) e.printStackTrace();
            }
        }
    }

    private static void answer(Socket client) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        String requestLine = in.readLine();
        String line;
        while ((line = in.readLine()) != null && !line.isEmpty()) { /* headers are not needed */ }
        int status = 404;
        String body = "{\"message\":\"not found\"}";
        String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
        if (parts.length >= 2 && parts[0].equals("GET")) {
            String target = parts[1];
            String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
            String query = target.contains("?") ? target.substring(target.indexOf('?') + 1) : "";
            try {
                if (path.startsWith("/route/v1/driving/")) {
                    // OSRM: /route/v1/driving/{lon1},{lat1};{lon2},{lat2}
                    double[] p = points(path.substring("/route/v1/driving/".length()).replace(';', '|'));
                    body = "{\"code\":\"Ok\",\"routes\":[{\"geometry\":{\"type\":\"LineString\",\"coordinates\":" + coordinates(p) + "}}]}";
                    status = 200;
                } else if (path.equals("/brouter")) {
                    // BRouter: /brouter?lonlats={lon1},{lat1}|{lon2},{lat2}&...
                    String lonlats = null;
                    for (String param : query.split("&")) {
                        if (param.startsWith("lonlats=")) lonlats = URLDecoder.decode(param.substring(8), "UTF-8");
                    }
                    double[] p = points(lonlats);
                    body = "{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\",\"properties\":{},\"geometry\":{\"type\":\"LineString\",\"coordinates\":" + coordinates(p) + "}}]}";
                    status = 200;
                }
            } catch (RuntimeException e) {
                status = 400;
                body = "{\"message\":\"bad request\"}";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: application/json\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    // "lon1,lat1|lon2,lat2" -> {lon1, lat1, lon2, lat2}
    private static double[] points(String lonlats) {
        String[] ends = lonlats.split("\\|");
        String[] a = ends[0].split(",");
        String[] b = ends[1].split(",");
        return new double[] {Double.parseDouble(a[0]), Double.parseDouble(a[1]), Double.parseDouble(b[0]), Double.parseDouble(b[1])};
    }

    // Start, halfway along the start's latitude, the corner, halfway along the end's longitude, end.
    private static String coordinates(double[] p) {
        double[][] path = {
            {p[0], p[1]}, {(p[0] + p[2]) / 2, p[1]}, {p[2], p[1]}, {p[2], (p[1] + p[3]) / 2}, {p[2], p[3]}
        };
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < path.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(String.format(Locale.ROOT, "[%.6f,%.6f]", path[i][0], path[i][1]));
        }
        return sb.append(']').toString();
    }
}
