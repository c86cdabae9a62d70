// Stand-in for toro's CacheManager (im.ene.toro, not on Maven Central): keys for remembering
// video playback state. No players exist in this app, so it is a marker with DEFAULT only.
package im.ene.toro;

public interface CacheManager {
    CacheManager DEFAULT = new CacheManager() {
    };
}
