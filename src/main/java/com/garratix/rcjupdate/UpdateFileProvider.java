/*
 * Empty FileProvider subclass, giving the update provider its own class name.
 */
package com.garratix.rcjupdate;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
