package gr.valrorio.fabricca.Rest;

import android.app.Application;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * The application: holds the one Volley queue every screen sends its requests through.
 * When the system property fabricca.api is set (e.g. http://127.0.0.1:8080), every request,
 * Picasso's image loads included, goes to that scheme and host instead of the one in its URL;
 * unset, URLs go out as written.
 */
public class AppController extends Application {

    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).downloader(new UrlConnectionDownloader(this) {
                @Override
                protected HttpURLConnection openConnection(Uri path) throws IOException {
                    return super.openConnection(Uri.parse(rewrite(path.toString())));
                }
            }).build());
        } catch (IllegalStateException e) {
            // Picasso keeps one instance per process; an earlier one already rewrites.
        }
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    static String rewrite(String url) {
        String api = System.getProperty("fabricca.api");
        return api == null || api.isEmpty() ? url : url.replaceFirst("^[a-zA-Z]+://[^/]+", api);
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack(AppController::rewrite)));
            mRequestQueue.start();
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(tag);
        getRequestQueue().add(req);
    }
}
