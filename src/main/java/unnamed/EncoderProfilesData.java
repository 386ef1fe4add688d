/* Plain copy of EncoderProfiles: default duration, file format, audio and video profiles. */
package unnamed;

import java.util.List;

/**
 * Mutable holder of an encoder profile set, built through the static create factory; its fields
 * stay public, so callers can still change them afterwards.
 */
public final class EncoderProfilesData {
    public int defaultDurationSeconds, recommendedFileFormat;
    public List<AudioProfileData> audioProfiles;
    public List<VideoProfileData> videoProfiles;

    /**
     * The raw lists are stored as given, with no copy and no element type check, so the caller's
     * lists stay shared with this object.
     */
    public static EncoderProfilesData create(int duration, int format, List audio, List video) {
        EncoderProfilesData d = new EncoderProfilesData();
        d.defaultDurationSeconds = duration;
        d.recommendedFileFormat = format;
        d.audioProfiles = audio;
        d.videoProfiles = video;
        return d;
    }
}
