package nz.selvania.compose_kit

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric

/**
 * Starts the content providers of the merged manifest, as Android does when the app starts and
 * Robolectric does not (compose resources find their assets through one).
 */
class ContentProvidersRule : ExternalResource() {
    @Suppress("UNCHECKED_CAST")
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }
}
