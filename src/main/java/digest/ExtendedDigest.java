/*
 * Digest contract that also exposes a byte length value.
 */
package digest;

public interface ExtendedDigest extends Digest {
	public int getByteLength();
}
