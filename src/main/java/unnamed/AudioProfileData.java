/* Plain copy of an EncoderProfiles.AudioProfile. */
package unnamed;

/**
 * Immutable holder of one audio encoder profile's values, each set once through the constructor.
 */
public final class AudioProfileData {
    public final int codec, bitrate, sampleRate, channels, profile;
    public final String mediaType;

    /**
     * Argument order differs from field declaration order: the media type comes second, right
     * after codec.
     */
    public AudioProfileData(int codec, String mediaType, int bitrate, int sampleRate, int channels, int profile) {
        this.codec = codec;
        this.mediaType = mediaType;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.profile = profile;
    }
}
