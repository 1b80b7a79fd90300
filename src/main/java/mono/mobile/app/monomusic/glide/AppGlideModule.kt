/*
 * Empty Glide module, registered through @GlideModule, keeping Glide's default setup.
 */
package mono.mobile.app.monomusic.glide

import com.bumptech.glide.annotation.GlideModule

@GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule() {
}
