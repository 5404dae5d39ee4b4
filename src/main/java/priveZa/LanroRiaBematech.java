package priveZa;

import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.nio.charset.Charset;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import printerUtil.FarmaPrinterConstants;

/**
 * Bematech print session: writes the sequences of LanroRiaBematechBuild to the printer, through a
 * TCP socket when the port is active, else through the route opened as a file (a shared printer
 * \\host\name on Windows; a plain file elsewhere).
 */
public class LanroRiaBematech implements LanroRiaBematechInterface{
	
	// Code page of the printer: one byte for each accented letter.
	private static final Charset CP850 = Charset.forName("Cp850");
	
	// Widest image a 58 mm head prints, in dots.
	private static final int ANCHO_QR = 384;
	
	private LanroRiaBematechBuild build = new LanroRiaBematechBuild();
	private String ruta;
	private boolean indImpPuertoActivo;
	private String ipImp;
	private OutputStream salida;
	
	public LanroRiaBematech( String ruta, boolean pIndImpPuertoActivo, String pIpImp ){
		this.ruta = ruta;
		this.indImpPuertoActivo = pIndImpPuertoActivo;
		this.ipImp = pIpImp;
	}
	
	public boolean startPrintService(){
		try{
			if(indImpPuertoActivo){
				// Closing this stream in endPrintService also closes the socket, so the socket
				// needs no field of its own.
				salida = new Socket(ipImp, FarmaPrinterConstants.PUERTO_IMPRESORA).getOutputStream();
			}else{
				// Creates or truncates the file; a missing folder throws here, so false is
				// returned.
				salida = new FileOutputStream(ruta);
			}
			return true;
		}catch(IOException e){
			System.err.println("No se pudo abrir la impresora " + (indImpPuertoActivo ? ipImp : ruta) + ": " + e);
			return false;
		}
	}
	
	/**
	 * Writes the sequences to the printer in the order given.
	 */
	public void escribir( byte[]... datos ){
		// If a write fails, the earlier sequences of datos have already gone out.
		try{
			for(byte[] dato : datos){
				salida.write(dato);
			}
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	
	private static byte[] linea( String line ){
		// Lines end in LF only. Letters outside Cp850 become '?', and 'ñ' is sent as the single
		// byte 0xa4.
		return (line + "\n").getBytes(CP850);
	}
	
	public void inicializate(){
		escribir(build.inicializate());
	}
	
	public void cutPaper(){
		escribir(build.cutPaper());
	}
	
	public void stepLine(){
		escribir(linea(""));
	}
	
	public void printLine( String line ){
		escribir(linea(line));
	}
	
	public void printUnderLine( String line ){
		escribir(build.activaUnderLine(), linea(line), build.desactivaUnderLine());
	}
	
	public void printBold( String line ){
		escribir(build.activaBold(), linea(line), build.desactivaBold());
	}
	
	public void printBoldCenter( String line ){
		escribir(build.alineCenter(), build.activaBold(), linea(line), build.desactivaBold(), build.alineLeft());
	}
	
	public void printLineCenter( String line ){
		escribir(build.alineCenter(), linea(line), build.alineLeft());
	}
	
	public void printReset(){
		escribir(build.printerReset());
	}
	
	/**
	 * A line of numero '-' characters.
	 */
	public void printLineDotted( int numero ){
		// 0 gives an empty line, and a negative numero throws IllegalArgumentException.
		printLine("-".repeat(numero));
	}
	
	public void printLineRight( String line ){
		escribir(build.alineRight(), linea(line), build.alineLeft());
	}
	
	public void printCodeQR( String qr ){
		// The line feed follows the image so the alignment change lands after it.
		escribir(build.alineCenter(), build.imagenRaster(generarCodigoQR(qr)), linea(""), build.alineLeft());
	}
	
	public BufferedImage generarCodigoQR( String qr ){
		try{
			// Asked for at 384 by 384 dots, so the code never runs past the head width.
			return MatrixToImageWriter.toBufferedImage(new QRCodeWriter().encode(qr, BarcodeFormat.QR_CODE, ANCHO_QR, ANCHO_QR));
		}catch(WriterException e){
			// Text too long for a QR code ends up here as IllegalArgumentException.
			throw new IllegalArgumentException("No se pudo generar el QR de: " + qr, e);
		}
	}
	
	public void endPrintService(){
		try{
			// Flush first so buffered bytes reach the printer before the stream or socket closes.
			salida.flush();
			salida.close();
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	
}
