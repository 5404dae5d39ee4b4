package printerUtil;

/**
 * Printer models and the TCP port of a network printer.
 */
public class FarmaPrinterConstants {
	
	/**
	 * Model name passed as tipoImpresora.
	 */
	public static final String MODELOSTAR = "STAR";
	
	/**
	 * Raw printing port, used when the port-active flag is on.
	 */
	public static final int PUERTO_IMPRESORA = 9100;
	
}
