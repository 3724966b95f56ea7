/*
 * Part of the stand-in for the SDK's servers (see LiveSdkServer): the message channel.
 * A minimal WebSocket server (RFC 6455 text frames, ping/pong, close) on its own port. A client
 * joins one channel with ws://localhost:{port}/ws?channel_id=...&third_party_user_id=...; every
 * message sent to a channel goes to all of its clients.
 */
package livesdkserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageChannel {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private static class Client {
        final Socket socket;
        final String channelId;
        final String userId;

        Client(Socket socket, String channelId, String userId) {
            this.socket = socket;
            this.channelId = channelId;
            this.userId = userId;
        }
    }

    private final int port;
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private ServerSocket server;
    private volatile boolean running;

    public MessageChannel(int port) {
        this.port = port;
    }

    public void start() throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("localhost"));
        running = true;
        Thread accept = new Thread(() -> {
            while (running) {
                try {
                    Socket socket = server.accept();
                    Thread t = new Thread(() -> serve(socket), "ws-client");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    if (!running) return;
                }
            }
        }, "ws-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public void stop() {
        running = false;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Client c : clients) close(c);
        clients.clear();
    }

    public int count(String channelId) {
        int n = 0;
        for (Client c : clients) if (c.channelId.equals(channelId)) n++;
        return n;
    }

    public List<String> users(String channelId) {
        List<String> list = new ArrayList<>();
        for (Client c : clients) if (c.channelId.equals(channelId)) list.add(c.userId);
        return list;
    }

    public void send(String channelId, String text) {
        byte[] payload = text.getBytes(StandardCharsets.UTF_8);
        for (Client c : clients) {
            if (!c.channelId.equals(channelId)) continue;
            try {
                writeFrame(c.socket.getOutputStream(), 0x1, payload);
            } catch (IOException e) {
                close(c);
            }
        }
    }

    private void serve(Socket socket) {
        Client client = null;
        try {
            InputStream in = socket.getInputStream();
            String request = readHeaders(in);
            String[] lines = request.split("\r\n");
            String target = lines[0].split(" ")[1];
            String key = null;
            for (String line : lines) {
                int i = line.indexOf(':');
                if (i > 0 && line.substring(0, i).trim().equalsIgnoreCase("Sec-WebSocket-Key")) key = line.substring(i + 1).trim();
            }
            // Only the Sec-WebSocket-Key header is checked here, whereas RFC 6455 also requires a
            // GET request with Upgrade, Connection and Sec-WebSocket-Version: 13 headers before a
            // server may answer 101.
            if (key == null) {
                socket.getOutputStream().write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                socket.close();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            String response = "HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n";
            OutputStream out = socket.getOutputStream();
            synchronized (out) {
                // joined before the client reads the answer: a message sent once it sees itself joined reaches it
                client = new Client(socket, query(target, "channel_id"), query(target, "third_party_user_id"));
                clients.add(client);
                out.write(response.getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
            DataInputStream data = new DataInputStream(in);
            while (running) {
                // Each frame is handled on its own without looking at the FIN bit, so fragmented
                // messages are not reassembled, and text, binary and continuation frames from a
                // client are read and dropped, unlike RFC 6455, where an endpoint reassembles
                // fragments into one message.
                int b0 = data.readUnsignedByte();
                int b1 = data.readUnsignedByte();
                int opcode = b0 & 0x0F;
                long len = b1 & 0x7F;
                if (len == 126) len = data.readUnsignedShort();
                else if (len == 127) len = data.readLong();
                byte[] mask = new byte[4];
                // A client frame without the mask bit is accepted in this stub, while RFC 6455
                // requires a server to close the connection when a client frame is unmasked.
                if ((b1 & 0x80) != 0) data.readFully(mask);
                byte[] payload = new byte[(int) len];
                data.readFully(payload);
                if ((b1 & 0x80) != 0) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 0x8) {
                    writeFrame(out, 0x8, payload);
                    break;
                } else if (opcode == 0x9) {
                    writeFrame(out, 0xA, payload);
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (client != null) close(client);
            else try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void close(Client c) {
        clients.remove(c);
        try {
            c.socket.close();
        } catch (IOException ignored) {
        }
    }

    private static String query(String target, String name) {
        int q = target.indexOf('?');
        if (q < 0) return "";
        for (String pair : target.substring(q + 1).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0 && pair.substring(0, i).equals(name)) {
                try {
                    return URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                } catch (Exception e) {
                    return "";
                }
            }
        }
        return "";
    }

    private static String readHeaders(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int last4 = 0;
        while (true) {
            int c = in.read();
            if (c < 0) throw new IOException("closed");
            sb.append((char) c);
            last4 = (last4 << 8) | c;
            if (last4 == 0x0D0A0D0A) return sb.toString();
        }
    }

    private static void writeFrame(OutputStream out, int opcode, byte[] payload) throws IOException {
        synchronized (out) {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xFF);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) out.write((int) ((long) payload.length >> (8 * i)) & 0xFF);
            }
            out.write(payload);
            out.flush();
        }
    }
}
