// Stand-in for the image picker library's source choice (the library is not served).
package source;

public enum ImageSource {
    CAMERA,
    GALLERY
}
