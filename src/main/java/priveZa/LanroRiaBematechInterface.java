/*
 * Declares the operations a printer implementation offers: start the service, send formatting
 * commands, text, dotted lines and QR codes, then end the service. startPrintService reports
 * success as a boolean.
 */
package priveZa;

import java.awt.image.BufferedImage;

public interface LanroRiaBematechInterface{
	
	public boolean startPrintService();
	public void inicializate();
	public void cutPaper();
	public void stepLine();
	public void printLine( String line );
	public void printUnderLine( String line );
	public void printBold( String line );
	public void printBoldCenter( String line );
	public void printLineCenter( String line );
	public void printReset();
	public void printLineDotted( int numero );
	public void printLineRight( String line );
	public void printCodeQR( String qr );
	public BufferedImage generarCodigoQR(String qr);
	public void endPrintService();
	
}
