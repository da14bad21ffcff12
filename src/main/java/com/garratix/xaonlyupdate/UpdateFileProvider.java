/*
 * Subclasses FileProvider unchanged, giving the library a provider class of its own.
 */
package com.garratix.xaonlyupdate;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
