/*
 * Wraps the Zamzar REST API for a file conversion that runs in three stages: an upload that
 * creates a job, polling of that job, and fetching the converted file. A successful upload stores
 * the job id on the ConvertedFile, and updateConversionProgress builds its polling URL from that
 * id, so it has to run after the upload succeeds. redirectDownloadFile does not follow the content
 * URL's redirect; it passes the redirect target on, and downloadFile can then fetch that URL on
 * the calling thread into a file. Most response handlers check the static
 * ConversionPanel.cancelButtonPressed flag and report a canceled message instead of a result.
 */
package com.zallario.file.converter.service;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.zallario.file.converter.R;
import com.zallario.file.converter.data.models.ConvertedFile;
import com.zallario.file.converter.home.ConversionPanel;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.ProtocolException;
import cz.msebera.android.httpclient.auth.AuthScope;
import cz.msebera.android.httpclient.impl.client.DefaultRedirectHandler;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.io.File;
import java.io.InputStream;
import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class ZamzarService {

	/**
	 * Jobs collection: a POST here creates a conversion, and a GET on endpoint + "/" + id polls
	 * one job.
	 */
	private String endpoint = "https://api.zamzar.com/v1/jobs";
	/**
	 * The %s is filled by String.format with a file id, e.g. "42" gives .../v1/files/42/content.
	 */
	private String endpointDownload = "https://api.zamzar.com/v1/files/%s/content";

	/**
	 * Calls arrive in the order onStartUpload, then onSuccess or onFailure; onSuccess runs only
	 * after the job id has been stored on the ConvertedFile.
	 */
	public interface StartConversionCallback {
		void onStartUpload();

		void onUpload(int percentage);

		void onSuccess(JSONObject job);

		void onFailure(String errorMessage);
	}


	public interface ConvertFileCallback {
		void onFinishConversion();

		/**
		 * Receives the job JSON from each poll; the caller decides from its contents whether the
		 * conversion is done.
		 */
		void onUpdateProgress(JSONObject jsonObject);

		void onFailure(String errorMessage);
	}

	public interface DownloadFileCallback {
		void onDownload(int percentage);

		void onFinishDownload(File file);

		void onFailure(String errorMessage);
	}

	public interface RedirectDownloadFileCallback {
		/**
		 * Receives the value of the Location header of the content response, not the file itself.
		 */
		void onSuccess(String url);

		void onFailure(String errorMessage);
	}

	/**
	 * Used to read string resources and by FileAsyncHttpResponseHandler to create the file it
	 * downloads into.
	 */
	private Context context;

	public ZamzarService(Context context) {
		this.context = context;
	}


	/**
	 * Uploads inputStream as a multipart form with the target format taken from convertedFile; the
	 * answer arrives asynchronously through callback, not as a return value.
	 */
	public void createConversionProcess(@NonNull String authentication,
										@NonNull ConvertedFile convertedFile,
										InputStream inputStream, String fileName,
										@NonNull StartConversionCallback callback) {

		try {
			// Set the fields of the conversion
			RequestParams requestParams = new RequestParams();
			// The stream is sent as a file part under fileName, so the server sees that name
			// rather than a path.
			requestParams.put("source_file", inputStream, fileName);
			requestParams.put("target_format", convertedFile.getOutputFormat());

			AsyncHttpClient client = new AsyncHttpClient();
			// The API key goes as the Basic auth user name with an empty password, for any host
			// and realm.
			client.setBasicAuth(authentication, "", AuthScope.ANY);

			client.post(endpoint, requestParams, new AsyncHttpResponseHandler() {

				@Override
				public void onStart() {
					super.onStart();
					callback.onStartUpload();
				}

				@Override
				public void onProgress(long bytesWritten, long bytesTotal) {
					super.onProgress(bytesWritten, bytesTotal);
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					try {
						// The flag is only read once the response arrives, so the job is still
						// created on the server; its id is then not stored and the caller gets the
						// canceled message.
						if (!ConversionPanel.cancelButtonPressed) {
							JSONObject jsonObject = new JSONObject(new String(responseBody));
							Log.d("zamzar", "id: " + jsonObject.getString("id"));
							// updateConversionProgress appends this id to endpoint, so polling
							// depends on this line having run.
							convertedFile.setProcessID(jsonObject.getString("id"));
							callback.onSuccess(jsonObject);
						} else {
							callback.onFailure(context.getResources().getString(R.string.conversion_canceled));
						}
					} catch (JSONException e) {
						e.printStackTrace();
						callback.onFailure(e.getMessage());
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					JSONObject jsonObject = null;
					String message = null;
					try {
						// Builds "code : error" from the error JSON, e.g. "1 : invalid key"; a
						// body that is not JSON or lacks either key makes this throw.
						jsonObject = new JSONObject(new String(responseBody));
						message = jsonObject.getString("code") + " : " + jsonObject.getString("error");

						// Thrown only to reach the catch block with message already set, so every
						// outcome goes through one reporting path.
						throw new RuntimeException(message);
					} catch (Exception e) {
						Log.d("Error", e.toString());
						error.printStackTrace();
						if (jsonObject != null) {
							if (message != null) {
								callback.onFailure(message);
							} else {
								callback.onFailure(jsonObject.toString());
							}
						} else {
							// Reached when the body was missing or not JSON, so the caller gets an
							// empty message.
							callback.onFailure("");
						}
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			// Catches exceptions thrown while building or sending the request; the response
			// handler is not called in that case.
			callback.onFailure(e.getMessage());
		}
	}

	/**
	 * Same upload flow as the stream overload, but the upload comes from convertedFile's source
	 * file and no credentials are set on the client.
	 */
	public void createConversionProcess(@NonNull ConvertedFile convertedFile,
										@NonNull StartConversionCallback callback) {
		try {
			// Set the fields of the conversion
			RequestParams requestParams = new RequestParams();
			// RequestParams.put with a File throws FileNotFoundException if the file does not
			// exist, which ends up in the catch below.
			requestParams.put("source_file", convertedFile.getSourceFile());
			requestParams.put("target_format", convertedFile.getOutputFormat());

			AsyncHttpClient client = new AsyncHttpClient();

			client.post(endpoint, requestParams, new AsyncHttpResponseHandler() {

				@Override
				public void onStart() {
					super.onStart();
					callback.onStartUpload();
				}

				@Override
				public void onProgress(long bytesWritten, long bytesTotal) {
					super.onProgress(bytesWritten, bytesTotal);
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					try {
						if (!ConversionPanel.cancelButtonPressed) {
							JSONObject jsonObject = new JSONObject(new String(responseBody));
							Log.d("zamzar", "id: " + jsonObject.getString("id"));
							convertedFile.setProcessID(jsonObject.getString("id"));
							callback.onSuccess(jsonObject);
						} else {
							callback.onFailure(context.getResources().getString(R.string.conversion_canceled));
						}
					} catch (JSONException e) {
						e.printStackTrace();
						callback.onFailure(e.getMessage());
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					JSONObject jsonObject = null;
					String message = null;
					try {
						jsonObject = new JSONObject(new String(responseBody));
						message = jsonObject.getString("code") + " : " + jsonObject.getString("error");

						throw new RuntimeException(message);
					} catch (Exception e) {
						Log.d("Error", e.toString());
						error.printStackTrace();
						if (jsonObject != null) {
							if (message != null) {
								callback.onFailure(message);
							} else {
								callback.onFailure(jsonObject.toString());
							}
						} else {
							callback.onFailure("");
						}
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			callback.onFailure(e.getMessage());
		}
	}

	public void updateConversionProgress(@NonNull String authentication,
										 @NonNull ConvertedFile convertedFile,
										 @NonNull ConvertFileCallback callback) {
		// Needs the process id stored by a successful createConversionProcess, e.g. id "7" gives
		// .../v1/jobs/7.
		String urlUpdate = endpoint + "/" + convertedFile.getProcessID();

		Log.d("zamzar", "update: " + urlUpdate);

		AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
		asyncHttpClient.setBasicAuth(authentication, "", AuthScope.ANY);
		asyncHttpClient.get(urlUpdate, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					// Each poll checks the cancel flag, so a cancel during conversion is reported
					// on the next poll.
					if (!ConversionPanel.cancelButtonPressed) {
						JSONObject jsonObject = new JSONObject(new String(responseBody));
						callback.onUpdateProgress(jsonObject);
					} else {
						callback.onFailure(context.getResources().getString(R.string.conversion_canceled));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				JSONObject jsonObject = null;
				String message = null;
				try {
					// Failure answers are reported the same way as for the upload: "code : error",
					// else the raw JSON, else an empty string.
					jsonObject = new JSONObject(new String(responseBody));
					message = jsonObject.getString("code") + " : " + jsonObject.getString("error");

					throw new RuntimeException(message);
				} catch (Exception e) {
					Log.d("Error", e.toString());
					error.printStackTrace();
					if (jsonObject != null) {
						if (message != null) {
							callback.onFailure(message);
						} else {
							callback.onFailure(jsonObject.toString());
						}
					} else {
						callback.onFailure("");
					}
				}
			}
		});
	}

	public void redirectDownloadFile(@NonNull String authentication,
									 @NonNull String fileId,
									 @NonNull RedirectDownloadFileCallback callback) {
		String urlDownload = String.format(endpointDownload, fileId);

		Log.d("zamzar", "download: " + urlDownload);

		AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
		asyncHttpClient.setBasicAuth(authentication, "", AuthScope.ANY);
		// Redirects are turned off so the client stays on the content URL; the target is read from
		// the Location header instead.
		asyncHttpClient.setEnableRedirects(false);
		asyncHttpClient.setRedirectHandler(new DefaultRedirectHandler() {

			@Override
			public boolean isRedirectRequested(HttpResponse response, HttpContext context) {
				// An answer without a Location header, such as an error, is left to onFailure below.
				Header location = response.getFirstHeader("Location");
				if (location != null) {
					Log.d("zamzar", "redirect: " + location.getValue());
					callback.onSuccess(location.getValue());
				}

				// Returning false stops the client from following, so getLocationURI below is
				// never needed to resolve a target.
				return false;
			}

			@Override
			public URI getLocationURI(HttpResponse response, HttpContext context) throws ProtocolException {
				return null;
			}
		});

		asyncHttpClient.setLoggingEnabled(true);
		// A 2xx answer only has its headers logged; the URL reaches the caller only through the
		// redirect handler.
		asyncHttpClient.get(urlDownload, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				Log.d("zamzar", "onSuccess");
				for (Header header : headers) {
					Log.d("zamzar", header.getName() + ": " + header.getValue());
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// The redirect itself also ends here, as it is not followed; its Location has
				// already gone to callback.onSuccess.
				if (statusCode < 300 || statusCode >= 400) {
					callback.onFailure(error.getMessage());
				}
			}
		});
	}

	/**
	 * Fetches url, such as the Location passed on by redirectDownloadFile, into a file and reports
	 * progress as whole percentages.
	 */
	public void downloadFile(@NonNull ConvertedFile convertedFile,
							 @NonNull String url,
							 @NonNull DownloadFileCallback callback) {

		Log.d("zamzar", "download: " + url);

		// SyncHttpClient runs the request on the calling thread and returns only after it ends, so
		// all callbacks fire before downloadFile returns and the caller must be off the main
		// thread, where Android forbids network access.
		SyncHttpClient syncHttpClient = new SyncHttpClient();
		syncHttpClient.get(url, new FileAsyncHttpResponseHandler(context) {

			// Set once the cancel has been reported, so that the later onFailure or onSuccess of
			// the same download reports nothing more.
			private boolean canceled;

			@Override
			public void onProgress(long bytesWritten, long bytesTotal) {
				// Progress is forwarded only while the cancel flag is unset. The first progress
				// event after it is set reports the cancel once; SyncHttpClient gives no handle to
				// stop the request, so the body is still read, but nothing more is reported.
				if (!ConversionPanel.cancelButtonPressed) {
					super.onProgress(bytesWritten, bytesTotal);
					callback.onDownload(getProgressPercentage(bytesWritten, bytesTotal));
				} else if (!canceled) {
					canceled = true;
					callback.onFailure(context.getResources().getString(R.string.conversion_canceled));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
				Log.d("zamzar", "status code: " + statusCode);
				// A network error comes without headers.
				if (headers != null) {
					for (Header header : headers) {
						Log.d("zamzar", header.getName() + ": " + header.getValue());
					}
				}
				throwable.printStackTrace();
				// After a reported cancel the caller has already had one onFailure, so a second
				// one is kept back.
				if (!canceled) {
					callback.onFailure(throwable.getMessage());
				}
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, File file) {
				if (!canceled) {
					callback.onFinishDownload(file);
				}
			}
		});
	}

	/**
	 * Asynchronous form of downloadFile without the cancel check: every progress event and the
	 * final result go straight to callback.
	 */
	private void downloadRedirect(@NonNull String url,
								  @NonNull DownloadFileCallback callback) {
		AsyncHttpClient asyncHttpClient = new AsyncHttpClient();

		asyncHttpClient.get(url, new FileAsyncHttpResponseHandler(context) {

			@Override
			public void onProgress(long bytesWritten, long bytesTotal) {
				super.onProgress(bytesWritten, bytesTotal);

				callback.onDownload(getProgressPercentage(bytesWritten, bytesTotal));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
				callback.onFailure(throwable.getMessage());
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, File file) {
				callback.onFinishDownload(file);
			}
		});
	}

	/**
	 * Truncates toward zero, e.g. 512 of 2048 bytes gives 0.25 and so 25; with bytesTotal 0, 0
	 * written gives NaN and so 0, while any bytes written give Infinity and so Integer.MAX_VALUE.
	 */
	private int getProgressPercentage(long bytesWritten, long bytesTotal) {
		double progress = (bytesWritten * 1.0 / bytesTotal);
		return (int) (progress * 100);
	}
}
