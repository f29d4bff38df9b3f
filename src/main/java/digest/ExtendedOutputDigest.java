/*
 * Digest contract adding finish and output methods bounded by a length.
 */
package digest;

public interface ExtendedOutputDigest extends ExtendedDigest {
	public int doFinal(byte[] out, int outOff, int outLen);
	public int doOutput(byte[] out, int outOff, int outLen);
}
