/*
 * Runs one chat screen between the signed-in user and one other user. It reads the conversation id
 * and the other user's details from the launch intent, loads earlier messages with an
 * authenticated POST when an id is given, and shows them in a RecyclerView backed by the shared
 * messages list. A message is sent over REST first, and only after the server reports success is
 * it emitted on the Socket.IO socket and added locally. The socket is built in onStart, gets its
 * four listeners in onResume and loses them, then disconnects, in onPause, so those methods rely
 * on that lifecycle order.
 */
package in.co.caltazo.caltazo.chats;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import dagger.hilt.android.AndroidEntryPoint;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.chats.adapters.ChatAdapter;
import in.co.caltazo.caltazo.chats.models.ChatModel;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.media.FileUtilsV2;
import in.co.caltazo.caltazo.core.networking.JsonObjectAuthRequest;
import in.co.caltazo.caltazo.core.networking.VolleySingleton;
import in.co.caltazo.caltazo.ui.ugcreport.ReportContentDialog;
import in.co.caltazo.caltazo.util.DateTimeUtils;
import in.co.caltazo.caltazo.util.ProfilePicUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.GalleryClickListener;
import unnamed.ConversationResponseListener;
import unnamed.CameraClickListener;
import unnamed.DocumentUploadSuccessListener;
import unnamed.DocumentUploadProgressListener;
import unnamed.ScreenAnalyticsLogger;
import unnamed.DocumentUploadFailureListener;
import unnamed.ContactSupportClickListener;
import unnamed.StopTypingUiRunnable;
import unnamed.ConversationErrorListener;
import unnamed.TypingUiRunnable;
import unnamed.ProfilePicClickListener;
import unnamed.ConnectUiRunnable;
import unnamed.DownloadFileTask;
import unnamed.ImageUploadSuccessListener;
import unnamed.ImageUploadProgressListener;
import unnamed.ImageUploadFailureListener;
import unnamed.NewMessageUiRunnable;
import in.co.caltazo.caltazo.BaseActivity;
import unnamed.NavigationClickListener;
import unnamed.InfoClickListener;
import unnamed.SubmitClickListener;

@AndroidEntryPoint
public class ChatActivity
  extends BaseActivity
  implements ScreenAnalytics
{
  /**
   * The request code that onActivityResult routes to the document upload path.
   */
  public static final int REQUEST_PICK_DOCUMENT = 23;
  public RecyclerView chatRecycler;
  public ChatAdapter chatAdapter;
  public TextInputEditText messageInput;
  public Socket socket;
  public User activeUser;
  /**
   * Backing list of chatAdapter; the add methods append here and notify the adapter by index, so
   * this must stay the same list handed to the adapter in onCreate.
   */
  public ArrayList<ChatModel> messages;
  /**
   * Empty string when the intent has no other_id; sent as other_id with each reply and used as the
   * reported user id.
   */
  public String otherId;
  public String conversationId;
  public TextInputLayout messageInputLayout;
  /**
   * Set in onCreate to true when the intent's conversationId is null or empty; while true, no
   * typing or stop typing events are emitted.
   */
  public Boolean isNewConversation = Boolean.valueOf(true);
  public Bundle extras;
  /**
   * 0 when the intent lacks other_category; chooses the placeholder profile picture.
   */
  public int otherCategory;
  public TextView typingView;

  @Inject
  public ExecutorService threadPool;

  /**
   * super.inject() runs first, then the Hilt component is cast to ChatActivity_GeneratedInjector
   * to fill threadPool.
   */
  @Override
  public void inject() {
    super.inject();
    ((ChatActivity_GeneratedInjector) generatedComponent()).injectChatActivity(this);
  }

  /**
   * Each socket listener only posts a runnable through runOnUiThread, because views may be changed
   * only on the UI thread.
   */
  public final Emitter.Listener typingListener = new Emitter.Listener()
  {
    @Override
    public void call(Object... args) {
      runOnUiThread(new TypingUiRunnable(ChatActivity.this, 3));
    }
  };

  public final Emitter.Listener stopTypingListener = new Emitter.Listener()
  {
    @Override
    public void call(Object... args) {
      runOnUiThread(new StopTypingUiRunnable(ChatActivity.this, 2));
    }
  };

  public final Emitter.Listener newMessageListener = new Emitter.Listener()
  {
    @Override
    public void call(Object... args) {
      // The first event argument is cast to JSONObject; any other type would throw
      // ClassCastException here.
      JSONObject payload = (JSONObject)args[0];
      runOnUiThread(new NewMessageUiRunnable(1, ChatActivity.this, payload));
    }
  };

  public final Emitter.Listener connectListener = new Emitter.Listener()
  {
    @Override
    public void call(Object... args) {
      runOnUiThread(new ConnectUiRunnable(ChatActivity.this, 5));
    }
  };

  /**
   * Waits on future.get() on the thread pool, not the UI thread, until the download task finishes,
   * and shows the toast on the UI thread. A null Uri counts as failure. An interrupt or task
   * exception is only logged and shows no toast.
   */
  public void downloadFile(String url)
  {
    final Future future = threadPool.submit(new DownloadFileTask(this, url));

    threadPool.execute(new Runnable()
    {
      @Override
      public void run() {
        try
        {
          final boolean downloaded = future.get() != null;
          runOnUiThread(new Runnable()
          {
            @Override
            public void run() {
              if (!downloaded)
              {
                Toast.makeText(ChatActivity.this, "Could not download file", Toast.LENGTH_SHORT).show();
                return;
              }

              Toast.makeText(ChatActivity.this, "File downloaded", Toast.LENGTH_SHORT).show();
            }
          });
        }
        catch (InterruptedException|ExecutionException e) {
          Log.e("ChatActivity", "downloadFile: Error", e);
        }
      }
    });
  }

  /**
   * Adds a message from the other user (self flag false), notifies only the new last index and
   * scrolls to it; messageList must be the list that backs adapter or the indexes will not match.
   */
  public final void addOtherMessage(@NonNull String message, String mediaType, @Nullable String time, ChatAdapter adapter, ArrayList<ChatModel> messageList, String date)
  {
    messageList.add(new ChatModel(message, time, Boolean.valueOf(false), mediaType, date));
    adapter.notifyItemInserted(messageList.size() - 1);
    this.chatRecycler.scrollToPosition(adapter.getItemCount() - 1);
  }

  /**
   * Same steps as addOtherMessage, with the self flag set to true for the user's own message.
   */
  public final void addSelfMessage(@NonNull String message, String mediaType, @Nullable String time, ChatAdapter adapter, ArrayList<ChatModel> messageList, String date)
  {
    messageList.add(new ChatModel(message, time, Boolean.valueOf(true), mediaType, date));
    adapter.notifyItemInserted(messageList.size() - 1);
    chatRecycler.scrollToPosition(adapter.getItemCount() - 1);
  }

  /**
   * Clears the input at once and puts the text back if the server reports failure or the request
   * fails, so a failed send does not lose what was typed; clearing also makes the TextWatcher emit
   * stop typing.
   */
  public final void sendMessage(final String message, final String mediaType)
  {
    messageInput.setText("");
    JSONObject requestBody = new JSONObject();

    try
    {
      requestBody.put("message", message);
      requestBody.put("media_type", mediaType);
      requestBody.put("sender_id", activeUser.getId());
      requestBody.put("conversationId", conversationId);
      requestBody.put("other_id", otherId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The retry policy set below allows one retry, with a 1.0 backoff multiplier and a 0 ms
    // timeout passed to Volley.
    JsonObjectAuthRequest jsonObjectAuthRequest = new JsonObjectAuthRequest(this, Request.Method.POST, "https://chat-api.example/api/chat/reply", requestBody, new Response.Listener<JSONObject>()
    {
      @Override
      public void onResponse(JSONObject response)
      {
        try
        {
          // Only a successful reply is broadcast on the socket and added to the list; the socket
          // payload carries sender, conversation and message text but no media_type.
          if (response.getBoolean("success"))
          {
            JSONObject messageJSONObject = new JSONObject();
            messageJSONObject.put("sender_id", activeUser.getId());
            messageJSONObject.put("conversationId", conversationId);
            messageJSONObject.put("message", message);
            String time = response.getString("time");
            // date part of the ISO timestamp, before the 'T'
            String date = time.substring(0, time.lastIndexOf('T'));
            Log.e("ChatDebug", "===" + date);
            socket.emit("new message", messageJSONObject);
            if (response.has("time"))
            {
              Log.e("ChatDebug", "if time");
              // Formats the server time with the pattern h:mm a, an hour without a leading zero,
              // minutes and an AM/PM marker, for example 3:05 PM.
              addSelfMessage(message, mediaType, DateTimeUtils.parseISODate(response.getString("time"), "h:mm a"), chatAdapter, messages, date);
            }
            else
            {
              addSelfMessage(message, mediaType, null, chatAdapter, messages, date);
              Log.e("ChatDebug", "else time");
            }
          }
          else
          {
            messageInput.setText(message);
            Toast.makeText(getApplicationContext(), "Could not send message", Toast.LENGTH_SHORT).show();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }, new Response.ErrorListener()
    {
      @Override
      public void onErrorResponse(VolleyError error)
      {
        messageInput.setText(message);
        Toast.makeText(getApplicationContext(), "Network error", Toast.LENGTH_SHORT).show();
      }
    });

    jsonObjectAuthRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0F));
    // Queued on the shared Volley queue; Volley delivers both listeners on the main thread, so
    // they can change views directly.
    VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectAuthRequest);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // A result other than RESULT_OK, or no data, only shows a centred toast.
    if ((resultCode != RESULT_OK) || (data == null)) {
      Toast toast = Toast.makeText(this, "Could not pick file", Toast.LENGTH_LONG);
      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.show();
    }
    else if ((requestCode != 103) && (requestCode != 102))
    {
      if (requestCode == REQUEST_PICK_DOCUMENT)
      {
        Uri uri = data.getData();
        // When this extra or its extension is missing, the generated name falls back to the .tmp
        // extension.
        FileUtilsV2.BasicFileDetails fileDetails = data.getParcelableExtra("x-basic-file-details");

        ProgressDialog progressDialog = new ProgressDialog(this);
        // The horizontal bar is scaled 0–100 by setMax below. The dialog can't be
        // cancelled, so it stays up until an upload listener closes it.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);
        progressDialog.setMessage("Uploading document");
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();

        FileUtilsV2.FileType fileType = FileUtilsV2.FileType.DOCUMENTS;
        String extensions;
        if ((fileDetails == null) || ((extensions = fileDetails.extension) == null)) extensions = ".tmp";
        String fileName = FileUtilsV2.generateFileName(fileType, extensions);

        StorageReference storageReference = FirebaseStorage.getInstance().getReference();
        // Documents and images are both stored under message_images, each under a name from
        // FileUtilsV2 built from its file type and extension.
        storageReference = storageReference.child("message_images").child(fileName);

        // The three listeners share the one progress dialog; the success listener also receives
        // this activity and the storage reference of the uploaded file.
        storageReference.putFile(uri).addOnSuccessListener(new DocumentUploadSuccessListener(this, progressDialog, storageReference)).addOnProgressListener(new DocumentUploadProgressListener(progressDialog)).addOnFailureListener(new DocumentUploadFailureListener(progressDialog));
      }
    }
    else {
      Uri uri = data.getData();

      ProgressDialog progressDialog = new ProgressDialog(this);
      progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
      progressDialog.setProgress(0);
      progressDialog.setMessage("Uploading image");
      progressDialog.setMax(100);
      progressDialog.setCancelable(false);
      progressDialog.show();

      FileUtilsV2.FileType fileType = FileUtilsV2.FileType.IMAGE;
      // This branch names every image .jpg, whatever format was picked.
      String fileName = FileUtilsV2.generateFileName(fileType, ".jpg");

      StorageReference storageReference = FirebaseStorage.getInstance().getReference();
      storageReference = storageReference.child("message_images").child(fileName);

      storageReference.putFile(uri).addOnSuccessListener(new ImageUploadSuccessListener(this, progressDialog, storageReference)).addOnProgressListener(new ImageUploadProgressListener(progressDialog)).addOnFailureListener(new ImageUploadFailureListener(progressDialog));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chat);
    activeUser = getActiveUser();

    // An empty VmPolicy turns off all VM-level StrictMode detection for the process, replacing any
    // policy set before.
    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    setSupportActionBar((Toolbar)findViewById(R.id.toolbar));

    chatRecycler = ((RecyclerView)findViewById(R.id.chat_recycler));
    messages = new ArrayList();
    chatAdapter = new ChatAdapter(this, messages);

    // Without extras the activity finishes and returns before any view setup, so no code below
    // runs.
    if (getIntent().getExtras() != null)
    {
      extras = getIntent().getExtras();
      conversationId = extras.getString("conversationId");

      isNewConversation = Boolean.valueOf(TextUtils.isEmpty(conversationId));

      if (extras.containsKey("other_id")) otherId = extras.getString("other_id"); else
        otherId = "";
      if (extras.containsKey("other_category")) otherCategory = extras.getInt("other_category"); else
        otherCategory = 0;
      extras.containsKey("other_gender");
    }
    else
    {
      finish();
      Toast.makeText(this, "Not enough details to start conversation", Toast.LENGTH_SHORT).show();
      return;
    }
    ((ImageView)findViewById(R.id.navigation)).setOnClickListener(new NavigationClickListener(this, 0));

    typingView = ((TextView)findViewById(R.id.typing));
    // The typing label stays hidden until a typing event arrives.
    typingView.setVisibility(View.GONE);

    TextView nameView = (TextView)findViewById(R.id.name);
    nameView.setText(extras.getString("other_name"));

    CircleImageView profilePicView = (CircleImageView)findViewById(R.id.profilePic);
    // thumbnail(0.02F) first shows the image at 2% of its size while the full load runs; the
    // placeholder depends on otherCategory.
    Glide.with(this).load(extras.getString("other_pic")).apply(new RequestOptions().placeholder(ProfilePicUtils.getDefaultProfilePicForCategory(Integer.valueOf(otherCategory)))).thumbnail(0.02F).into(profilePicView);
    profilePicView.setOnClickListener(new ProfilePicClickListener(this, 1));
    nameView.setOnClickListener(new InfoClickListener(this, 0));

    messageInput = ((TextInputEditText)findViewById(R.id.message));
    messageInput.addTextChangedListener(new TextWatcher()
    {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text clears an error shown on the input layout.
        if (s.length() != 0) messageInputLayout.setError(null);
        // With text present it emits typing with the user's name and conversation id; when the
        // field becomes empty, for example after sendMessage clears it, it emits stop typing with
        // only the id.
        if (!isNewConversation.booleanValue())
        {
          if (!String.valueOf(s).isEmpty()) {
            JSONObject typingJSONObject = new JSONObject();

            try {
              typingJSONObject.put("name", activeUser.getName());
              typingJSONObject.put("conversationId", conversationId);
            }
            catch (JSONException e) {
              e.printStackTrace();
            }
            socket.emit("typing", typingJSONObject);
          } else {
            socket.emit("stop typing", conversationId);
          }
        }
      }

      @Override
      public void afterTextChanged(Editable s)
      {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
    });
    // The TextWatcher reads messageInputLayout only when the text changes, so assigning it after
    // the watcher is attached works as long as no text is set in between.
    messageInputLayout = ((TextInputLayout)findViewById(R.id.messageInputLayout));
    messageInputLayout.setEndIconOnClickListener(new SubmitClickListener(this, 0));
    messageInputLayout.setStartIconOnClickListener(new ContactSupportClickListener(this, 1));
    // History loads only for an existing conversation; both the response and error listeners
    // receive the dialog, which cannot be cancelled by the user.
    if ((conversationId != null) && (!conversationId.isEmpty())) {
      ProgressDialog progressDialog = new ProgressDialog(this);
      progressDialog.setMessage("Loading your chats..");
      progressDialog.setCancelable(false);
      progressDialog.show();

      JSONObject requestBody = new JSONObject();
      try {
        requestBody.put("conversationId", conversationId);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      JsonObjectAuthRequest jsonObjectAuthRequest = new JsonObjectAuthRequest(this, Request.Method.POST, "https://chat-api.example/api/chat/oneConversation", requestBody, new ConversationResponseListener(this, chatAdapter, progressDialog), new ConversationErrorListener(this, progressDialog));
      VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectAuthRequest);
    }
    // The history reply arrives later through ConversationResponseListener, so the list is usually
    // still empty when the recycler is set up here.
    chatRecycler.setLayoutManager(new LinearLayoutManager(this));
    chatRecycler.setAdapter(chatAdapter);
    chatRecycler.scrollToPosition(chatAdapter.getItemCount() - 1);
  }

  @Override
  public boolean onCreateOptionsMenu(@NonNull Menu menu)
  {
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.menu_chat_activity, menu);

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item)
  {
    super.onOptionsItemSelected(item);
    // Only the report item has an action: it opens the report dialog for otherId as a user
    // profile. Every item returns true.
    if (item.getItemId() == R.id.ac_report_chat_user)
    {
      ReportContentDialog.display(this, ReportContentDialog.ContentType.USER_PROFILE, this.otherId, getSupportFragmentManager(), "ChatActivity");
    }

    return true;
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // Removes the same listener instances that onResume attached, then disconnects, so no socket
    // event reaches the paused screen.
    socket.off("new message", newMessageListener);
    socket.off("connect", connectListener);
    socket.off("typing", typingListener);
    socket.off("stop typing", stopTypingListener);
    socket.disconnect();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    logScreenViewEvent();
    // onStart has already connected the socket; this reconnects it only when the activity resumes
    // after onPause without going through onStart again.
    if (!socket.connected()) socket.connect();
    socket.on("connect", connectListener);
    socket.on("new message", newMessageListener);
    socket.on("typing", typingListener);
    socket.on("stop typing", stopTypingListener);
  }

  @Override
  public void onStart()
  {
    super.onStart();
    IO.Options options = new IO.Options();
    // forceNew gives every onStart its own connection instead of a shared manager, and
    // reconnection lets the client retry after the connection drops.
    options.forceNew = true;
    options.reconnection = true;
    try
    {
      // The base URL goes through the server URL rewriter before the socket is created.
      socket = IO.socket(VolleySingleton.SERVER_URL_REWRITER.rewriteUrl("https://chat-api.example"), options);
      socket.connect();
    } catch (URISyntaxException e) {
      e.printStackTrace();
    }
  }

  /**
   * Gallery is the positive button and Camera the negative button; each listener receives this
   * activity.
   */
  public void promptPickImage()
  {
    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
    builder.setMessage("Choose image from");
    builder.setPositiveButton("Gallery", new GalleryClickListener(this));

    builder.setNegativeButton("Camera", new CameraClickListener(this));

    builder.create().show();
  }

  @Override
  @NonNull
  public String getScreenClass() {
    // Class and screen names that logScreenViewEvent reports each time onResume runs.
    return "ChatActivity";
  }

  @Override
  @NonNull
  public String getScreenName() {
    return "chat_screen";
  }

  @Override
  public final void logScreenViewEvent() {
    ScreenAnalyticsLogger.logScreenViewEvent(this);
  }

}
