package printerFarma;

import java.nio.charset.StandardCharsets;

import priveZa.LanroRiaBematech;
import priveZa.LanroRiaBematechBuild;

/**
 * Entry point of the print jobs. The Bematech command set is the only one the project holds, so
 * every printer model prints through a Bematech session.
 */
public class LanroRiaFacade {
	
	// Line feeds before the cut, so the last line clears the cutter.
	private static final int LINEAS_ANTES_DE_CORTE = 4;
	
	private LanroRiaBematech impresora;
	private LanroRiaBematechBuild build = new LanroRiaBematechBuild();
	
	public LanroRiaFacade( String tipoImpresora, String ruta, boolean pIndImpPuertoActivo, String pIpImp, String pNameImp ){
		impresora = new LanroRiaBematech(ruta, pIndImpPuertoActivo, pIpImp);
	}
	
	/**
	 * Opens the session and, once open, initialises the printer.
	 */
	public boolean startPrintService(){
		boolean iniciado = impresora.startPrintService();
		if(iniciado){
			// inicializate writes through salida, which is only assigned once the session has
			// opened, so it must wait for a true result.
			impresora.inicializate();
		}
		return iniciado;
	}
	
	public void printLine( String line ){
		impresora.printLine(line);
	}
	
	public void printCodeQR( String qr ){
		impresora.printCodeQR(qr);
	}
	
	public void endPrintService( boolean cortarPapel ){
		if(cortarPapel){
			// The feeds and the cut must come before endPrintService, which closes the stream and
			// would make any later write fail.
			for(int i=0;i<LINEAS_ANTES_DE_CORTE;i++){
				impresora.stepLine();
			}
			impresora.cutPaper();
		}
		impresora.endPrintService();
	}
	
	/**
	 * One formatted line. tipo: "0" normal font, "1" double width, "9" small font; alineacion: "C"
	 * centre, "I" left; subrayado: underline when not 0. Every mode is set back after the line.
	 */
	public void printGeneral( String texto, String tipo, String alineacion, boolean negrita, int subrayado ){
		// Any tipo other than "9" gets the normal font, and "1" adds double width on top of it; a
		// null tipo throws NullPointerException.
		impresora.escribir(tipo.equals("9") ? build.setFontD() : build.setFontC());
		if(tipo.equals("1")){
			impresora.escribir(bytes(build.activateDoubleWidthMode));
		}
		// Any alineacion other than "C", including "D", prints left.
		impresora.escribir(alineacion.equals("C") ? build.alineCenter() : build.alineLeft());
		if(negrita){
			impresora.escribir(build.activaBold());
		}
		if(subrayado != 0){
			impresora.escribir(build.activaUnderLine());
		}
		impresora.printLine(texto);
		// Every mode is turned off even when it was never turned on, so the next line never
		// inherits one.
		impresora.escribir(build.setFontC(), build.alineLeft(), build.desactivaBold(), build.desactivaUnderLine(),
				bytes(build.deactivateDoubleWidthMode));
	}
	
	/**
	 * Each char becomes one byte, and a char above 127 would become '?'.
	 */
	private static byte[] bytes( char[] modo ){
		return new String(modo).getBytes(StandardCharsets.US_ASCII);
	}
	
}
