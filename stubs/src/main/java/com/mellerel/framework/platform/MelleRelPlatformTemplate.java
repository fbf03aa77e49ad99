/* Stand-in for the platform framework's plug-in template, which cannot be had here. */
package com.mellerel.framework.platform;

public abstract class MelleRelPlatformTemplate {
}
