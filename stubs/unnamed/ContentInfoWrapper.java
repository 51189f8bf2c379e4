/* Stand-in (not the real library): a library internal that shares SwitchableDelegate or CrashlyticsFileStore (Tink, Firebase, AndroidX internals); the app never builds that role. See README, "Stand-ins". */
package unnamed;

interface ContentInfoWrapper {
    android.content.ClipData getClip2();

    int getFlags2();

    int getSource2();

    android.view.ContentInfo getContentInfo();
}
