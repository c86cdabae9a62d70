/*
 * An empty FileProvider subclass; all file sharing comes from the androidx base class.
 */
package com.raltevo.Utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
