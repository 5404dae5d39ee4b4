/*
 * Builds printer command sequences as byte arrays. Most methods return a new short array that
 * starts with 0x1b (ESC) or 0x1d (GS), followed by a command character and usually one parameter
 * byte; the caller writes these into the print stream around text. imagenRaster turns a
 * BufferedImage into an 8-byte header followed by packed rows of bits. The two public char arrays
 * are mutable sequences shared by every caller that reads them.
 */
package priveZa;

import java.awt.image.BufferedImage;

public class LanroRiaBematechBuild {
	
	public char[] activateDoubleWidthMode = new char[]{ '\u001b', 'W','1' };
	public char[] deactivateDoubleWidthMode = new char[]{ '\u001b', 'W','0' };
	
	public byte[] inicializate(){
		 byte[] inicializate  = { (byte) chr( 0x1b ),(byte) 64  };
		 return inicializate;
	}
	
	/**
	 * chr only casts to char, and every caller casts the result back to byte, so a value above
	 * 0x7f, such as 0xf8, keeps its low eight bits.
	 */
	private static char chr( int value ) {
        return (char) value;
    }
	
	public byte[] cutPaper(){
		byte[] cutPaper= { (byte) chr(27), (byte) 105 }; 
		return cutPaper;
	}
	
	/**
	 * The on/off pairs here and below share a layout and differ only in the last byte, 1 to turn
	 * on and 0 to turn off.
	 */
	public byte[] feedLine(){
		byte[] feedLine = { (byte) chr( 0x1b ),'z',(byte) chr( 1 ) };
     	return feedLine; 
	}
	
	public byte[] desactivaFeedLine(){
		byte[] feedLine = { (byte) chr( 0x1b ),'z',(byte) chr( 0 ) };
     	return feedLine; 
	}
	
	public byte[] activaUnderLine(){
		byte[] underLinea = { (byte) chr( 0x1b ),'-',(byte) chr( 1 ) };
     	return underLinea; 
	}
	
	public byte[] desactivaUnderLine(){
		byte[] underDesLinea = { (byte) chr( 0x1b ),'-',(byte) chr( 0 ) };
     	return underDesLinea; 
	}
	
	public byte[] activaBold(){
		byte[] bold = { (byte) chr( 0x1b ),'E',(byte) chr( 1 ) };
     	return bold; 
	}
	
	public byte[] desactivaBold(){
		byte[] desactivaBold = { (byte) chr( 0x1b ),'E',(byte) chr( 0 ) };
     	return desactivaBold; 
	}
	
	/**
	 * Here the parameter is sent as the ASCII digit '0' or '1' (0x30 or 0x31), not as a raw 0 or
	 * 1.
	 */
	public byte[] setFontC(){
		byte[] fontC = { (byte) chr( 0x1b ),'M',(byte) chr( 0x30 ) };
     	return fontC; 
	}
	
	public byte[] setFontD(){
		byte[] fontD = { (byte) chr( 0x1b ),'M',(byte) chr( 0x31 ) };
     	return fontD; 
	}
	
	public byte[] alineCenter(){
		byte[] center = { (byte) chr( 0x1b ),'a',(byte) chr( 0x31 ) };
     	return center; 
	}
	
	public byte[] alineLeft(){
		byte[] left = { (byte) chr( 0x1b ),'a',(byte) chr( 0x30 ) };
     	return left; 
	}
	
	public byte[] alineRight(){
		byte[] right = { (byte) chr( 0x1b ),'a',(byte) chr( 0x02 ) };
     	return right; 
	}
	
	public byte[] printerReset(){
		byte[] reset = { (byte) chr(0x1d),(byte) chr(0xf8),(byte) chr(0x46) };
	return reset;		
	}
	
	/**
	 * GS v 0: the image as a raster bit image, one bit a dot (dark = 1), each row width/8 bytes
	 * rounded up.
	 */
	public byte[] imagenRaster( BufferedImage imagen ){
		// Each row is rounded up to whole bytes. A width of 10 gives (10+7)/8 = 2 bytes, and the
		// last 6 bits of each row stay 0.
		int ancho = (imagen.getWidth() + 7) / 8;
		int alto = imagen.getHeight();
		byte[] raster = new byte[8 + ancho * alto];
		// Width in bytes and height follow as 16-bit low/high pairs; a height of 300 is sent as
		// 0x2C, 0x01. The casts keep only the low byte, so values above 65535 wrap around.
		byte[] cabecera = { (byte) chr(0x1d),'v','0',0,(byte) ancho,(byte) (ancho >> 8),(byte) alto,(byte) (alto >> 8) };
		System.arraycopy(cabecera, 0, raster, 0, cabecera.length);
		for(int y=0;y<alto;y++){
			for(int x=0;x<imagen.getWidth();x++){
				// Black-and-white image: one channel is enough to tell dark from light.
				if((imagen.getRGB(x, y) & 0xff) < 128){
					// Bit 7 is the leftmost pixel. For x = 10, the pixel goes into byte 1 of the
					// row with mask 0x80 >> 2 = 0x20.
					raster[8 + y * ancho + x / 8] |= 0x80 >> (x % 8);
				}
			}
		}
		return raster;
	}
	
}
