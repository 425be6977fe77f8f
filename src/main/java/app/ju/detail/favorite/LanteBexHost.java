/*
 * Marker interface with no methods; TagClickListener casts its instances to LanteBexActivity.
 */
package app.ju.detail.favorite;

public interface LanteBexHost {
}
