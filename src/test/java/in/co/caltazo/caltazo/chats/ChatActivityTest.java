package in.co.caltazo.caltazo.chats;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.RadioButton;
import androidx.appcompat.widget.Toolbar;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.profile_views.ui.ProfileViewActivity;
import in.co.caltazo.caltazo.ui.ugcreport.ReportContentDialog;
import io.socket.engineio.server.EngineIoServer;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.Json;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A conversation opened as the conversations list opens it shows its history, sends text (saved, then told to the chat
 * socket) and an image, shows a message the socket brings, and reports the other user. */
public class ChatActivityTest extends AppTest {
    /**
     * Every socket that connects is appended here, so the tests treat the last one as the app's
     * current connection. A thread-safe list is used because server threads write to it while the
     * test thread reads it.
     */
    private static final List<SocketIoSocket> sockets = new CopyOnWriteArrayList<>();
    /**
     * It is never cleared between tests, so the tests look for their own text with anyMatch
     * instead of expecting a fixed size.
     */
    private static final List<JSONObject> received = new CopyOnWriteArrayList<>();
    private static Server jetty;

    /** The chat socket's server (socket.io at /socket.io/) in front of the backend stand-in, which gets every other request. */
    @BeforeClass
    public static void startSocketServer() throws Exception {
        EngineIoServer engineIo = new EngineIoServer();
        // Handlers are bound on the default namespace "/", the one a client reaches when it names
        // no namespace.
        new SocketIoServer(engineIo).namespace("/").on("connection", a -> {
            SocketIoSocket socket = (SocketIoSocket) a[0];
            sockets.add(socket);
            // The first argument of each "new message" event is taken as the JSON payload the app
            // sent.
            socket.on("new message", m -> received.add((JSONObject) m[0]));
        });
        // The backend's URL is read once, and the proxy below prefixes every forwarded path with
        // it.
        String backend = server.url();
        HttpClient http = HttpClient.newHttpClient();
        ServletHolder holder = new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest q, HttpServletResponse r) throws IOException {
                // Socket.io's polling and upgrade requests go to engine.io and are not forwarded.
                if (q.getRequestURI().startsWith("/socket.io/")) {
                    engineIo.handleRequest(q, r);
                    return;
                }
                // The request is rebuilt against the backend with the same path, query and method,
                // and the whole body is read and sent as is. A null query string adds no "?".
                HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(backend + q.getRequestURI() + (q.getQueryString() == null ? "" : "?" + q.getQueryString())))
                        .method(q.getMethod(), HttpRequest.BodyPublishers.ofByteArray(q.getInputStream().readAllBytes()));
                for (String h : Collections.list(q.getHeaderNames())) {
                    // java.net.http's HttpClient refuses restricted headers such as connection,
                    // content-length, expect, host and upgrade, so they are dropped, and every
                    // other header is copied.
                    if (!Set.of("connection", "content-length", "expect", "host", "upgrade").contains(h.toLowerCase())) b.header(h, q.getHeader(h));
                }
                try {
                    HttpResponse<byte[]> res = http.send(b.build(), HttpResponse.BodyHandlers.ofByteArray());
                    r.setStatus(res.statusCode());
                    // Only the status, the content type and the body are copied back. Other
                    // response headers are not passed on.
                    res.headers().firstValue("content-type").ifPresent(r::setContentType);
                    r.getOutputStream().write(res.body());
                } catch (InterruptedException e) {
                    // service may throw only IOException or ServletException, so the interrupt is
                    // wrapped.
                    throw new IOException(e);
                }
            }
        });
        // Engine.io's request handling may use asynchronous processing, which Jetty permits only
        // on servlets marked async-supported.
        holder.setAsyncSupported(true);
        ServletContextHandler root = new ServletContextHandler();
        root.addServlet(holder, "/*");
        // Port 0 lets the OS choose a free port, bound to loopback only.
        jetty = new Server(new InetSocketAddress("127.0.0.1", 0));
        jetty.setHandler(root);
        jetty.start();
        // The port the OS chose is known only after start, so it is read back from the first
        // connector.
        System.setProperty("caltazo.server", "http://127.0.0.1:" + ((ServerConnector) jetty.getConnectors()[0]).getLocalPort());
    }

    @AfterClass
    public static void stopSocketServer() throws Exception {
        jetty.stop();
    }

    @Test
    public void chatOneToOne() throws Exception {
        // The signed-in user is kept to tell its messages apart from the other user's by
        // sender_id.
        User me = signIn("Tanvi Shah", "9876500861");
        Store store = server.state();
        String other = Json.str(store.addUser("Arjun Das", "9876500862"), "_id");
        // A stored message in conv-1 from the other user, so the history loads with exactly one
        // entry.
        store.insert("chat_messages", Json.obj("conversationId", "conv-1", "message", "Hi there", "media_type", "text", "sender_id", other));
        Intent intent = new Intent().putExtra("conversationId", "conv-1").putExtra("other_name", "Arjun Das").putExtra("other_id", other);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), ChatActivity.class)).setup().get();
        idleUntil(() -> activity.messages.size() == 1);
        assertEquals("Hi there", activity.messages.get(0).getMessage());

        activity.messageInput.setText("Hello Arjun");
        // The send control is the text input layout's end icon, not a separate button.
        activity.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        idleUntil(() -> activity.messages.size() == 2);
        // Two stored messages belong to the pair: the seeded one and the one just sent.
        assertEquals(2, store.count("chat_messages", m -> me.getId().equals(Json.str(m, "sender_id")) || other.equals(Json.str(m, "sender_id"))));
        assertNotNull(store.first("chat_messages", m -> "Hello Arjun".equals(Json.str(m, "message")) && me.getId().equals(Json.str(m, "sender_id"))));
        // The socket emit is checked apart from the store, since the message is saved first and
        // then told to the socket.
        idleUntil(() -> received.stream().anyMatch(m -> "Hello Arjun".equals(m.optString("message"))));
        assertEquals("conv-1", received.get(received.size() - 1).optString("conversationId"));

        // The server pushes to the newest socket, which is the one the activity opened in this
        // test.
        sockets.get(sockets.size() - 1).send("new message", new JSONObject().put("conversationId", "conv-1").put("sender_id", other).put("message", "See you"));
        idleUntil(() -> activity.messages.size() == 3);
        assertEquals("See you", activity.messages.get(2).getMessage());

        File picture = File.createTempFile("pic", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Request code 102 is passed straight to onActivityResult, as a picker would return it,
        // with a three-byte temporary file standing for the picture.
        activity.onActivityResult(102, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idleUntil(() -> activity.messages.size() == 4);
        // The image send is confirmed by a stored message whose media_type is "image".
        assertEquals("image", Json.str(store.first("chat_messages", m -> "image".equals(Json.str(m, "media_type"))), "media_type"));

        shadowOf(activity).clickMenuItem(R.id.ac_report_chat_user);
        // The report dialog is looked up by the tag "ChatActivity" once the menu action has shown
        // it.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ChatActivity") != null);
        ReportContentDialog report = (ReportContentDialog) activity.getSupportFragmentManager().findFragmentByTag("ChatActivity");
        ((RadioButton) report.requireView().findViewById(R.id.radioButton_report_hate_speech_or_symbol)).setChecked(true);
        ((Toolbar) report.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.ac_submit, 0);
        // The dialog removing itself marks the end of the submit, and only then is the toast
        // checked.
        idleUntil(() -> !report.isAdded());
        assertEquals("Thank you. We will review it.", ShadowToast.getTextOfLatestToast());
    }

    /** A new chat from the "message" contact option of a profile viewer: the reply names the other user and shows, and the
     * other user's answer, which names the server's conversation, shows on the screen that started it. */
    @Test
    public void newChatFromProfile() throws Exception {
        User me = signIn("Kavya Iyer", "9876500863");
        Store store = server.state();
        String other = Json.str(store.addUser("Rohit Nair", "9876500864", Json.obj("category", 751)), "_id");
        // A profile-view record with the other user as viewer makes that user appear in the
        // signed-in user's profile views.
        store.insert("profile_views", Json.obj("viewer", other, "viewed", me.getId(), "lastViewedAt", System.currentTimeMillis()));
        ProfileViewActivity views = Robolectric.buildActivity(ProfileViewActivity.class,
                ProfileViewActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        idleUntil(() -> views.findViewById(R.id.button_contact) != null);
        views.findViewById(R.id.button_contact).performClick();
        // Item 1 of the contact dialog is taken as the "message" option. The started intent is
        // captured and not launched, so it is built here.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent chat = shadowOf(views).getNextStartedActivity();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();

        activity.messageInput.setText("Hello Rohit");
        activity.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        idleUntil(() -> activity.messages.size() == 1);
        assertEquals("Hello Rohit", activity.messages.get(0).getMessage());
        // The conversation is not passed in. It is found as the one the server created with the
        // other user in field "b".
        String conversation = Json.str(store.first("chat_conversations", c -> other.equals(Json.str(c, "b"))), "_id");
        assertNotNull(store.first("chat_messages", m -> conversation.equals(Json.str(m, "conversationId")) && "Hello Rohit".equals(Json.str(m, "message"))));

        // Waiting for the first message to reach the socket server makes sure the activity's
        // socket is the newest one in sockets before the reply is pushed.
        idleUntil(() -> received.stream().anyMatch(m -> "Hello Rohit".equals(m.optString("message"))));
        // The reply carries the server's conversation id, which the screen must match even though
        // it was opened from the profile.
        sockets.get(sockets.size() - 1).send("new message", new JSONObject().put("conversationId", conversation).put("sender_id", other).put("message", "Hi Kavya"));
        idleUntil(() -> activity.messages.size() == 2);
        assertEquals("Hi Kavya", activity.messages.get(1).getMessage());
    }

    /** A received document's name, tapped, is downloaded into the app's files off the UI thread, which the tap gives
     * back at once; the result shows when the download is done. */
    @Test
    public void receivedDocumentDownloads() throws Exception {
        signIn("Tanvi Shah", "9876500865");
        String other = Json.str(server.state().addUser("Arjun Das", "9876500866"), "_id");
        File doc = File.createTempFile("terms", ".pdf");
        Files.write(doc.toPath(), new byte[]{1, 2, 3});
        // The message body is a file URI with "?alt=media" appended, and media_type "file" makes
        // it show as a document.
        server.state().insert("chat_messages", Json.obj("conversationId", "conv-2", "message", Uri.fromFile(doc) + "?alt=media", "media_type", "file", "sender_id", other));
        Intent intent = new Intent().putExtra("conversationId", "conv-2").putExtra("other_name", "Arjun Das").putExtra("other_id", other);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), ChatActivity.class)).setup().get();
        idleUntil(() -> activity.messages.size() == 1);
        // Under Robolectric the RecyclerView creates child views only after a measure and layout,
        // and the tap below needs child 0. The 1000 by 2000 bounds are only large enough to hold
        // it.
        activity.chatRecycler.measure(0, 0);
        activity.chatRecycler.layout(0, 0, 1000, 2000);
        activity.chatRecycler.getChildAt(0).findViewById(R.id.omessagedocument).performClick();
        // No toast right after the tap shows that the download did not run on the UI thread before
        // performClick returned.
        assertNull(ShadowToast.getLatestToast());
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("File downloaded", ShadowToast.getTextOfLatestToast());
    }
}
