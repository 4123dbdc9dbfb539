/*
 * Drives a remote file conversion over HTTP. It posts the input and output formats to start a
 * process, asks that process for an upload URL and sends the file there, polls the process for
 * status, and fetches the result. A separate helper copies an input stream into a file under the
 * app cache so there is a File to upload. Each step runs asynchronously and answers through its
 * own callback interface rather than a return value. Process and download URLs are read from the
 * ConvertedFile and prefixed with "https:", so they must be stored without a scheme. Success and
 * progress handlers, and the cache copy before it starts, read the static
 * ConversionPanel.cancelButtonPressed flag and report a canceled message once it is set.
 */
package com.zallario.file.converter.service;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.common.net.UrlEscapers;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.zallario.file.converter.R;
import com.zallario.file.converter.data.models.ConvertedFile;
import com.zallario.file.converter.home.ConversionPanel;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudConvertService
{
    private final String    LOG_TAG = "CloudConvertAPI";

    private final String    URL_START_PROCESS = "https://api.cloudconvert.com/process";
    private final String    CONVERT_BASE_URL = "https://api.cloudconvert.com/convert";

    /**
     * Used to load the canceled and no-space strings, to find the cache directory, and to build
     * the file download handler.
     */
    private Context     context;

    public CloudConvertService (Context context)
    {
        this.context = context;
    }

    /******************************************************************************************************************/
    public void createConversionProcess (@NonNull String apikey,
                                         @NonNull final ConvertedFile convertedFile,
                                         @NonNull final CreateConversionCallback callback)
    {
        // The API key and both formats go as form parameters, and the JSON reply is handed whole
        // to the callback.
        RequestParams params = new RequestParams();
        params.add("apikey", apikey);
        params.add("inputformat", convertedFile.getInputFormat());
        params.add("outputformat", convertedFile.getOutputFormat());
        // A new client per call, so a setting such as a timeout applies only to that one request.
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(URL_START_PROCESS, params, new AsyncHttpResponseHandler() {
            public void onStart()
            {
                super.onStart();
                Log.d("START_PROCESS", "input: " + convertedFile.getInputFormat() + ", output: " + convertedFile.getOutputFormat());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response)
            {
                Log.d("START_PROCESS", "SUCCESS: " + new String(response));
                try
                {
                    // A cancel that arrives while the request is in flight turns a good response
                    // into a failure with the canceled message.
                    if(!ConversionPanel.cancelButtonPressed) {
                        // A body that is not a JSON object throws JSONException and reaches the
                        // callback as onFailure with the parser's message.
                        JSONObject jsonObject = new JSONObject(new String(response));
                        callback.onSuccess(jsonObject);
                    }
                    else {
                        callback.onFailure(context.getResources().getString(R.string.conversion_canceled));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error)
            {
                // The message is built only when the body parses as JSON holding both "code" and
                // "error". For example, {"code":422,"error":"x"} gives "422 : x". Other JSON is
                // passed on as it is, and a null or non-JSON body ends with onFailure("").
                String message = null;
                JSONObject obj = null;
                try {
                    obj = new JSONObject(new String(response));
                    message = obj.getString("code") + " : " + obj.getString("error");
                    // The throw sends the finished message into the catch block, where the
                    // branches below pick what onFailure receives.
                    throw new RuntimeException();
                }
                catch (Exception e) {
                    Log.d("Error", e.toString());
                    error.printStackTrace();
                    if (obj != null){
                        if (message != null){
                            callback.onFailure(message);
                        } else {
                            callback.onFailure(obj.toString());
                        }
                    }else{
                        callback.onFailure("");
                    }
                }
            }
        });
    }

    /******************************************************************************************************************/

    public void createUploadProcess(@NonNull final ConvertedFile convertedFile,
                                    final File file,
                                    final String name,
                                    @NonNull final UploadFileCallback callback)
    {
        // The reply to this post is read as JSON whose upload.url names the place the file is to
        // be sent.
        RequestParams params = new RequestParams();
        params.add("input", "upload");
        params.add("outputformat", convertedFile.getOutputFormat());
        AsyncHttpClient client = new AsyncHttpClient();
        // Ten minutes (600000 ms). The start and poll requests keep the client's default timeout.
        client.setTimeout(600000);
        client.post("https:" + convertedFile.getProcessUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                Log.d("Create upload", new String(response));
                try {
                    if(!ConversionPanel.cancelButtonPressed) {
                        //======================================================================
                        // Get url file after create upload process successfully
                        //======================================================================
                        JSONObject jsonObject = new JSONObject(new String(response));
                        JSONObject upload = jsonObject.getJSONObject("upload");
                        String uploadUrl = upload.getString("url");

                        // The caller gets the raw upload URL, without scheme or file name, before
                        // the file is sent.
                        callback.onCreateUploadProcess(uploadUrl);
                        uploadUrl = UrlEscapers.urlFragmentEscaper().escape("https:" + uploadUrl + "/" + name);
                        // The same callback then receives the upload progress and finish events,
                        // so one UploadFileCallback covers both requests.
                        uploadFile(uploadUrl, file, callback);
                    }
                    else {
                        callback.onFailure(context.getResources().getString(R.string.conversion_canceled));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error)
            {
                // Parsed as in createConversionProcess: JSON with code and error becomes "code :
                // error", other JSON is passed whole, and anything else gives an empty message.
                String message = null;
                JSONObject obj = null;
                try {
                    obj = new JSONObject(new String(response));
                    message = obj.getString("code") + " : " + obj.getString("error");
                    throw new RuntimeException();
                }
                catch (Exception e) {
                    Log.d("Error", e.toString());
                    error.printStackTrace();
                    if (obj != null){
                        if (message != null){
                            callback.onFailure(message);
                        } else {
                            callback.onFailure(obj.toString());
                        }
                    }else{
                        callback.onFailure("");
                    }
                }
            }
        });
    }

    /**
     * Answers prepareUploadFile with the name that was passed in and the cache file holding the
     * copied bytes, or with an error message.
     */
    public interface PrepareUploadingFileCallback {
        public void onSuccess(String fileName, File file);
        public void onFailure(String errorMessage);
    }

    /******************************************************************************************************************/

    public void prepareUploadFile(final InputStream is, final String name, final PrepareUploadingFileCallback callback) {
        // The copy runs on a background thread, while onPreExecute and onPostExecute run on the
        // thread that started the task.
        new AsyncTask<Void, Void, Boolean>() {

            File cacheFolder;
            File file;

            @Override
            protected void onPreExecute() {
                // Cancel is checked once, before the copy begins. A cancel here stops the task, so
                // no copy runs and onPostExecute is skipped. It is not checked again while bytes
                // are copied.
                if(!ConversionPanel.cancelButtonPressed) {
                    super.onPreExecute();

                    // The file lands in a Cache subfolder of the app cache directory under exactly
                    // the given name, so a second call with the same name overwrites the earlier
                    // copy.
                    cacheFolder = new File(context.getCacheDir() + File.separator + "Cache");
                    if (!cacheFolder.exists()) {
                        cacheFolder.mkdirs();
                    }

                    this.file = new File(cacheFolder + File.separator + name);
                }
                else{
                    cancel(false);
                    callback.onFailure(context.getResources().getString(R.string.conversion_canceled));
                }
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                boolean flag = true;
                // Try-with-resources closes both the caller's stream and the output file whether
                // or not the copy fails, so the InputStream passed in is consumed and closed here.
                try (InputStream input = is; OutputStream output = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024]; // or other buffer size

                    int read;

                    // Copies up to 1024 bytes per pass and stops once read returns -1 at the end
                    // of the stream.
                    while ((read = input.read(buffer)) > 0) {
                        output.write(buffer, 0, read);
                    }

                } catch (Exception e) {
                    // Any exception, not only a full disk, makes the result false.
                    flag = false;
                    e.printStackTrace();
                }
                return flag;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                if (aBoolean) {
                    callback.onSuccess(name, file);
                } else {

                    try {

                        // Every failed copy is reported with the no-space message, whatever the
                        // cause; the throw only feeds the log line below.
                        throw new RuntimeException("No space left on device");

                    } catch (Exception e) {

                        Log.d("Error", e.toString());
                        callback.onFailure(context.getResources().getString(R.string.no_space_on_device));
                    }

                }
            }
        }.execute();
    }

    /******************************************************************************************************************/
    public void uploadFile (String uploadUrl, final File file, @NonNull final UploadFileCallback callback) {
        // Sends the file as a multipart PUT to the given URL, which is used as it stands with no
        // escaping here.
        try {
            Log.d("upload url", uploadUrl);
            Log.d("upload file", file.getAbsolutePath());
            RequestParams requestParams = new RequestParams();
            // Forces a multipart body, so the file travels as the form part named "file".
            requestParams.setForceMultipartEntityContentType(true);
            // put(String, File) throws FileNotFoundException when the file is missing, and the
            // outer catch reports that as onFailure with an empty message.
            requestParams.put("file", file);
            AsyncHttpClient httpClient = new AsyncHttpClient();
            httpClient.setTimeout(600000);
            // A one-element array lets the anonymous handler reach the handle that put returns,
            // which is assigned only after the handler object exists.
            final RequestHandle[] request = new RequestHandle[1];
            request[0] = httpClient.put(uploadUrl, requestParams, new AsyncHttpResponseHandler() {
                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    if (!ConversionPanel.cancelButtonPressed) {
                        super.onProgress(bytesWritten, totalSize);
                        // Example: 512000 of 2048000 bytes written reports 25.
                        callback.onUpload(getProgressPercentage(bytesWritten, totalSize));
                    } else if (!request[0].isCancelled()) {
                        // The first event after a cancel stops the request and reports it once.
                        request[0].cancel(true);
                        callback.onFailure(context.getResources().getString(R.string.conversion_canceled));
                    }
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    if (!ConversionPanel.cancelButtonPressed) {
                        Log.d("UPLOAD", new String(response));
                        // The local file is removed only after a successful upload with no cancel
                        // pending; after a failure or a cancel it stays on disk.
                        boolean isDeleted = file.delete();
                        Log.d("DELETE", "delete: " + file.getAbsolutePath() + ": " + isDeleted);
                        callback.onFinishUpload();
                    } else {
                        callback.onFailure(context.getResources().getString(R.string.conversion_canceled));
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error) {
                    // Same parsing as the other failure handlers: "code : error", the whole JSON,
                    // or an empty message.
                    String message = null;
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(new String(response));
                        message = obj.getString("code") + " : " + obj.getString("error");
                        throw new RuntimeException();
                    } catch (Exception e) {
                        Log.d("Error", e.toString());
                        error.printStackTrace();
                        if (obj != null) {
                            if (message != null) {
                                callback.onFailure(message);
                            } else {
                                callback.onFailure(obj.toString());
                            }
                        } else {
                            callback.onFailure("");
                        }
                    }
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
            callback.onFailure("");
        }
    }
    /******************************************************************************************************************/
    public void updateConversionProgress(@NonNull ConvertedFile convertedFile,
                                         @NonNull final ConvertFileCallback callback)
    {
        Log.d("Conversion", "update: https:" + convertedFile.getProcessUrl());
        AsyncHttpClient client = new AsyncHttpClient();
        // Each call is a single GET of the process URL. Polling comes from calling it again, and
        // each JSON status goes whole to onUpdateProgress.
        client.get("https:" + convertedFile.getProcessUrl(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response)
            {
                try
                {
                    // After a cancel, the status that was fetched is dropped and the canceled
                    // message is reported instead.
                    if(!ConversionPanel.cancelButtonPressed) {
                        JSONObject jsonObject = new JSONObject(new String(response));
                        callback.onUpdateProgress(jsonObject);
                    }
                    else{
                        callback.onFailure(context.getResources().getString(R.string.conversion_canceled));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error)
            {
                String message = null;
                JSONObject obj = null;
                try {
                    obj = new JSONObject(new String(response));
                    message = obj.getString("code") + " : " + obj.getString("error");
                    throw new RuntimeException();
                }
                catch (Exception e) {
                    Log.d("Error", e.toString());
                    error.printStackTrace();
                    if (obj != null){
                        if (message != null){
                            callback.onFailure(message);
                        } else {
                            callback.onFailure(obj.toString());
                        }
                    }else{
                        callback.onFailure("");
                    }
                }
            }
        });
    }

    /**
     * updateConversionProgress answers through onUpdateProgress with each parsed status, or
     * through onFailure.
     */
    public interface ConvertFileCallback {
        public void onUpdateProgress(JSONObject jsonObject);
        public void onFinishConversion();
        public void onFailure(String errorMessage);
    }

    /******************************************************************************************************************/

    public void downloadFile (@NonNull final ConvertedFile convertedFile,
                              @NonNull final DownloadFileCallback callback)
    {
        AsyncHttpClient client = new AsyncHttpClient();
        final RequestHandle[] request = new RequestHandle[1];
        // The handler built with the context writes the response body into a file and passes that
        // File to onSuccess.
        request[0] = client.get("https:" + convertedFile.getDownloadUrl(), new FileAsyncHttpResponseHandler(context) {
            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                if (!ConversionPanel.cancelButtonPressed) {
                    super.onProgress(bytesWritten, totalSize);
                    callback.onDownload(getProgressPercentage(bytesWritten, totalSize));
                } else if (!request[0].isCancelled()) {
                    // As in uploadFile, the request is stopped and the cancel reported once.
                    request[0].cancel(true);
                    callback.onFailure(context.getResources().getString(R.string.conversion_canceled));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                try {
                    // The wrapped throw only feeds the log. The callback gets the original
                    // throwable's message, which can be null.
                    throw new RuntimeException(throwable);
                } catch (Exception e) {
                    Log.d("Error", e.toString());
                    callback.onFailure(throwable.getMessage());
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                // After a cancel, the downloaded file is not passed on and the canceled message is
                // reported instead.
                if (!ConversionPanel.cancelButtonPressed) {
                    callback.onFinishDownload(file);
                } else {
                    callback.onFailure(context.getResources().getString(R.string.conversion_canceled));
                }
            }

        });
    }

    /**
     * Truncates to a whole percent, so 1 of 3 bytes (33.33) gives 33. With totalSize 0 the
     * division yields NaN or infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
     */
    private int getProgressPercentage(long bytesWritten, long totalSize)
    {
        // Multiplying by 1d first forces floating-point division; long division would give 0 for
        // any partial transfer.
        final double percentage = (bytesWritten * 1d / totalSize * 100d);
        return (int) percentage;
    }

    /**
     * Filled by downloadFile: onDownload percentages while bytes arrive, then either
     * onFinishDownload with the saved file or onFailure.
     */
    public interface DownloadFileCallback
    {
        public void onDownload(int progress);
        public void onFinishDownload(File file);
        public void onFailure(String errorMessage);
    }

    /******************************************************************************************************************/

    public interface FileConversionCallback
    {
        public void onWaitBegan();
        public void onWaitFinished();

        public void onUploadBegan();
        public void onUpload(int progress);
        public void onUploadFinished();

        public void onDownloadBegan();
        public void onDownload(int progress);
        public void onDownloadFinished();

        public void onSuccess(File file);
        public void onFailure(String errorMessage);
    }

    /**
     * Receives the parsed start-process reply, or a failure message, from createConversionProcess.
     */
    public interface CreateConversionCallback {
        public void onSuccess(JSONObject jsonObject);
        public void onFailure(String errorMessage);
    }

    /**
     * Shared by createUploadProcess and uploadFile. onCreateUploadProcess comes first with the raw
     * URL, then onUpload percentages, then onFinishUpload or onFailure.
     */
    public interface UploadFileCallback {
        public void onCreateUploadProcess(String urlOfFile);
        public void onUpload(int progress);
        public void onFinishUpload();
        public void onFailure(String errorMessage);
    }
}
