/*
 * A FileProvider subclass with no members of its own, so all its behaviour is inherited.
 */
package com.cydania.souvenirhouse;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
