/* Plain copy of an EncoderProfiles.VideoProfile. */
package unnamed;

public final class VideoProfileData {
    /**
     * All ten values are set once in the constructor and never change afterwards.
     */
    public final int codec, bitrate, frameRate, width, height, profile, bitDepth, chromaSubsampling, hdrFormat;
    public final String mediaType;

    /**
     * The media type comes second, right after the codec. The nine ints after it follow the field
     * order, so two swapped ints still compile without complaint.
     */
    public VideoProfileData(int codec, String mediaType, int bitrate, int frameRate, int width, int height,
            int profile, int bitDepth, int chromaSubsampling, int hdrFormat) {
        this.codec = codec;
        this.mediaType = mediaType;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
        this.profile = profile;
        this.bitDepth = bitDepth;
        this.chromaSubsampling = chromaSubsampling;
        this.hdrFormat = hdrFormat;
    }
}
