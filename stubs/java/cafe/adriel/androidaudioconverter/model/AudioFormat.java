// Stand-in for AndroidAudioConverter (cafe.adriel.androidaudioconverter.model.AudioFormat): the
// formats this app asks for.
package cafe.adriel.androidaudioconverter.model;

public enum AudioFormat {
    /**
     * The library's enum lists further formats besides MP3.
     */
    MP3
}
