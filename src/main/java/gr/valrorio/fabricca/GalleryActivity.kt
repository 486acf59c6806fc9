/*
 * Displays one image, picked by position from a list of URLs in the launching intent, under the
 * title the intent supplies; Picasso loads it and shows the placeholder drawable meanwhile and on
 * failure.
 */
package gr.valrorio.fabricca

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.squareup.picasso.Picasso

/**
 * Shows the image at "index" of "ePimagesarray", titled with "name".
 */
class GalleryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)

        val images = intent.getStringArrayListExtra("ePimagesarray")!!
        // With no index passed, the first image of the list is shown.
        val index = intent.getIntExtra("index", 0)
        title = intent.getStringExtra("name")
        Picasso.with(this).load(images[index])
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(findViewById<ImageView>(R.id.galleryImage))
    }
}
