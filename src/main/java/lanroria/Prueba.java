/*
 * Sends one test print job to a printer. The first argument, or a fixed path, is split into a host
 * and a share name; a bare name is instead rewritten as a path on the local host. Main builds a
 * LanroRiaFacade from the model constant, the route, the port flag and those two parts, then
 * starts the print service. If the service starts, it prints a header, a QR code, separator rows
 * and possibly one sample ticket, then ends the service. If the service fails to start, main only
 * writes a message to standard output.
 */
package lanroria;

import printerFarma.LanroRiaFacade;

import printerUtil.FarmaPrinterConstants;

/**
 * Manual print test: it resolves the printer route and sends a short text-and-QR job through
 * LanroRiaFacade.
 */
public class Prueba {
	
	public static void main( String arg[] ){
		// The loop makes exactly one pass, because i starts at 0 and must stay below 1. Raising
		// the bound would repeat the whole cycle of start, print and end, with a new facade on
		// each pass.
		for(int i=0;i<1;i++){
			String tipoImpresora = FarmaPrinterConstants.MODELOSTAR;
			String ruta="\\\\10.18.1.86\\consejo3";
			// The first argument, when given, replaces the fixed route.
			if(arg.length > 0){
				ruta = arg[0];
			}
			
			// The route must not be empty: charAt(0) throws StringIndexOutOfBoundsException on an
			// empty first argument.
			char c = ruta.charAt(0);
			
			
			String pIpImp="";
			String pNameImp="";
			// getIndImprPuerto always returns false, so the facade is always built with the port
			// flag off.
			boolean pIndImpPuertoActivo = getIndImprPuerto();
			
			// Ruta UNC (\\ip\nombre): se extraen ip y nombre; si no, se asume impresora local
			if(c == '\\' ){
				// Trace: "\\host\share" becomes "@@host@share", and split("@") gives ["", "",
				// "host", "share"], so index 2 is the host and index 3 is the share. A route with
				// fewer than two segments after the leading backslashes throws
				// ArrayIndexOutOfBoundsException. Segments after the share stay in ruta but are
				// not part of pNameImp.
				pIpImp = ruta.replace("\\","@").split("@")[2];
				pNameImp= ruta.replace("\\","@").split("@")[3];
			}else{
				pIpImp ="127.0.0.1";
				pNameImp=ruta.trim();
				ruta = "\\\\"+pIpImp+"\\"+ruta;
			}		
			
			// The facade gets both the full route and its split parts, so the parts must describe
			// the same printer as the route.
			LanroRiaFacade printer = 
					new LanroRiaFacade(tipoImpresora,ruta,pIndImpPuertoActivo,pIpImp,pNameImp);
			// When startup fails, nothing is printed and endPrintService is never called.
			if(!printer.startPrintService()){
				System.out.println("Erro al levantar la Impresora..");
			}else{
				printer.printLine("Prueba IMpresion EPSON "+ ruta );
				printer.printLine("******************************************************");
				
				// The QR payload is a fixed pipe-separated string, passed on unchanged.
				printer.printCodeQR("20305354563|03|B506|214851|6.99|45.8|2018-01-15|0|0|i0NulITRsiuab1ir9gOmlbx/vBw=|RcNsnMZOJtN1gMiE0icVjClXq1jgQ56xXiS/DoRZOaA4t/hO2TaVd4H67GALRChipjyDhdLXiQePs0TVgAjRC90LJOy7sKElGfV0F7vL+n4CxG7dBt/yww1q19zhg3ardvfaZ2oNghTNDfBwHDq25Ul9oDDBGMbsZ1kbJmSwW6ZF/PQSfxxj6C2JbbSpnT1ESA1Xtm/hbd3V/F6qBkLCciNILaqKithLQY66GYlouaNBOnHL8wTIkVkXrtYjji2/dbhHUBW2rrHMAeWZ10xvJxtdcizLNUjDLsn8plvnaW7vQtT/2uFtMb0wx5ReXhl+kqjmHfGjqV+C2KZJxpaGUQ==");
				printer.printLine("******************************************************");
				printer.printLine("******************************************************");
				printer.printLine("******************************************************");
				printer.printLine("******************************************************");
				printer.printLine("******************************************************");
				
				// The second argument picks a sample ticket; any other word, or none, prints no sample.
				switch(arg.length > 1 ? arg[1] : ""){
					case "liz": prueba_impresion_liz(printer); break;
					case "receta": prueba_impresion_receta(printer); break;
					case "hh": prueba_impresion_hh(printer); break;
				}
				
				// This call is reached only after a successful start, and after any sample ticket,
				// so all content is queued before the service ends.
				printer.endPrintService(true);	
			}			
		}		
	}
	
	
	public static boolean getIndImprPuerto(){
			return false;
	}
	
	
	/**
	 * Sample sales ticket, printed entirely through printGeneral. Only the text and the next three
	 * arguments vary, and the last argument is always 0. The total line and the amount-in-words
	 * line use "1" as the second argument; every other line uses "0".
	 */
	private static void prueba_impresion_liz(LanroRiaFacade frmPrint){
		
		frmPrint.printGeneral("****************************************************", "0", "C", true, 0);
		frmPrint.printGeneral("Atencion Venta Normal ", "0", "C", true, 0);
		frmPrint.printGeneral("Nro Pedido : 000000610 Fecha: 10/06/2016 04:05pm", "0", "I", true, 0);
		frmPrint.printGeneral("Total: S/ 1500.50 ", "1", "C", true, 0);
		frmPrint.printGeneral("MIL QUINIENTOS SOLES CON 50 CENTIMOS", "1", "C", true, 0);
		frmPrint.printGeneral("---------------------------------------------------", "0", "C", true, 0);
		frmPrint.printGeneral("Vendedor: Carlos Rivera ", "0", "I", false, 0);
		frmPrint.printGeneral("Forma de Pago:", "0", "C", true, 0);
		frmPrint.printGeneral("- Soles  : 1000.00", "0", "C", false, 0);
		frmPrint.printGeneral("- Credito:  500.00", "0", "C", false, 0);
		frmPrint.printGeneral("* Vuelto :    0.00", "0", "C", false, 0);
		frmPrint.printGeneral("----------------------------------------------------------", "0", "C", true, 0);
		frmPrint.printGeneral("Cod    Descripcion        Cant  Prec.  Total ", "0", "I", false, 0);
		frmPrint.printGeneral("000451 Pampers BB    XL    2   102.50   205.00", "0", "I", false, 0);
		frmPrint.printGeneral("000451 Pampers BB    XL    2   102.50   205.00", "0", "I", false, 0);
		frmPrint.printGeneral("000451 Pampers BB    XL    2   102.50   205.00", "0", "I", false, 0);
		frmPrint.printGeneral("***************************************************", "0", "C", true, 0);
		
	}
	
	/**
	 * Sample prescription in which every line uses "9" as the second argument. Blank rows are sent
	 * as empty or single-space strings. The signature-and-date block appears twice with the same
	 * layout. Accented letters are written as Unicode escapes, so the source file stays ASCII.
	 */
	private static void prueba_impresion_receta(LanroRiaFacade frmPrint){
		frmPrint.printGeneral("RECETA UNICA ESTANDARIZADA", "9", "C", true, 0);
		frmPrint.printGeneral("", "9", "C", false, 0);
		frmPrint.printGeneral("H.C.: 98765432        H.C. F\u00edsico: 78787", "9", "I", false, 0);
		frmPrint.printGeneral("Apellidos y Nombres: PEREZ GOMEZ JUAN", "9", "I", false, 0);
		frmPrint.printGeneral("Atenci\u00f3n: MEDICINA GENERAL    Edad: 29 a\u00f1os", "9", "I", false, 0);
		frmPrint.printGeneral(" ", "9", "C", false, 0);
		frmPrint.printGeneral("Diagn\u00f3stico", "9", "I", true, 0);
		frmPrint.printGeneral("D21.6 Tumor benigno del tipo conjuntivo y otros tejidos blandos del tronco, sin otra especificaci\u00f3n (P)", "9", "I", false, 0);
		frmPrint.printGeneral("D22   Nevo melanoc\u00edtico (P)", "9", "I", false, 0);
		frmPrint.printGeneral("Rp.", "9", "I", true, 0);
		frmPrint.printGeneral("", "9", "C", false, 0);
		frmPrint.printGeneral("Medicamento(Principio Activo)   Unidad   Cantidad", "9", "I", true, 0);
		frmPrint.printGeneral("Apronax Adulto (Naproxeno)      COMP     11", "9", "I", false, 0);
		frmPrint.printGeneral("Omni Ocas  (Tamsulosina)        CAP      11", "9", "I", false, 0);
		frmPrint.printGeneral("Apronax Adulto (Naproxeno)      COMP     11", "9", "I", false, 0);
		frmPrint.printGeneral("Omni Ocas  (Tamsulosina)        CAP      11", "9", "I", false, 0);
		frmPrint.printGeneral("Apronax Adulto (Naproxeno)      COMP     11", "9", "I", false, 0);
		frmPrint.printGeneral("Omni Ocas  (Tamsulosina)        CAP      11", "9", "I", false, 0);
		frmPrint.printGeneral("", "9", "C", false, 0);
		frmPrint.printGeneral("", "9", "C", false, 0);
		frmPrint.printGeneral("", "9", "C", false, 0);
		frmPrint.printGeneral("", "9", "C", false, 0);
		frmPrint.printGeneral("", "9", "C", false, 0);
		frmPrint.printGeneral("___________________________          08/09/2016", "9", "I", false, 0);
		frmPrint.printGeneral("Sello/Firma/Cod.Profesional        Fecha de Atenci\u00f3n", "9", "I", true, 0);
		frmPrint.printGeneral(" ", "9", "C", true, 0);
		frmPrint.printGeneral(" INDICACIONES ", "9", "C", true, 0);
		frmPrint.printGeneral("", "9", "C", false, 0);
		frmPrint.printGeneral("Medicamento/Insumo        Dosis    V\u00eda  Frecuencia    Duraci\u00f3n", "9", "I", true, 0);
		frmPrint.printGeneral("Apronax Adulto(Naproxeno) 1 COMP   VO    1 vez x d\u00eda  11 d\u00edas", "9", "I", false, 0);
		frmPrint.printGeneral("Omni Ocas(Tamsulosina)    1 TAB    VO    1 vez x d\u00eda  11 d\u00edas", "9", "I", false, 0);
		frmPrint.printGeneral("Apronax Adulto(Naproxeno) 1 COMP   VO    1 vez x d\u00eda  11 d\u00edas", "9", "I", false, 0);
		frmPrint.printGeneral("Omni Ocas(Tamsulosina)    1 TAB    VO    1 vez x d\u00eda  11 d\u00edas", "9", "I", false, 0);
		frmPrint.printGeneral("Apronax Adulto(Naproxeno) 1 COMP   VO    1 vez x d\u00eda  11 d\u00edas", "9", "I", false, 0);
		frmPrint.printGeneral("Omni Ocas(Tamsulosina)    1 TAB    VO    1 vez x d\u00eda  11 d\u00edas", "9", "I", false, 0);
		frmPrint.printGeneral(" ", "9", "C", false, 0);
		frmPrint.printGeneral(" ", "9", "C", false, 0);
		frmPrint.printGeneral("CONSIDERACIONES", "9", "I", true, 0);
		frmPrint.printGeneral("No tomar bebidas alcoh\u00f3licas, no fumar, no tomar gaseosas", "9", "I", false, 0);
		frmPrint.printGeneral("", "9", "C", false, 0);
		frmPrint.printGeneral("", "9", "C", false, 0);
		frmPrint.printGeneral("", "9", "C", false, 0);
		frmPrint.printGeneral("", "9", "C", false, 0);
		frmPrint.printGeneral("", "9", "C", false, 0);
		frmPrint.printGeneral("___________________________          08/09/2016", "9", "I", false, 0);
		frmPrint.printGeneral("Sello/Firma/Cod.Profesional        Fecha de Atenci\u00f3n", "9", "I", true, 0);
		frmPrint.printGeneral("", "9", "C", false, 0);
		frmPrint.printGeneral("V\u00e1lido hasta : 08/10/2016", "9", "I", true, 0);
		frmPrint.printGeneral("", "9", "C", false, 0);
		frmPrint.printGeneral("", "9", "C", false, 0);
		frmPrint.printGeneral("Sede Ejemplo - Av. Principal 123. Urb Los Pinos", "9", "C", false, 0);
	}
	
	/**
	 * Prints the same lines as prueba_impresion_liz, except that the staff label reads "Cajero"
	 * and the closing star row is left out.
	 */
	private static void prueba_impresion_hh(LanroRiaFacade frmPrint){
		
		frmPrint.printGeneral("****************************************************", "0", "C", true, 0);
		frmPrint.printGeneral("Atencion Venta Normal ", "0", "C", true, 0);
		frmPrint.printGeneral("Nro Pedido : 000000610 Fecha: 10/06/2016 04:05pm", "0", "I", true, 0);
		frmPrint.printGeneral("Total: S/ 1500.50 ", "1", "C", true, 0);
		frmPrint.printGeneral("MIL QUINIENTOS SOLES CON 50 CENTIMOS", "1", "C", true, 0);
		frmPrint.printGeneral("---------------------------------------------------", "0", "C", true, 0);
		frmPrint.printGeneral("Cajero: Carlos Rivera ", "0", "I", false, 0);
		frmPrint.printGeneral("Forma de Pago:", "0", "C", true, 0);
		frmPrint.printGeneral("- Soles  : 1000.00", "0", "C", false, 0);
		frmPrint.printGeneral("- Credito:  500.00", "0", "C", false, 0);
		frmPrint.printGeneral("* Vuelto :    0.00", "0", "C", false, 0);
		frmPrint.printGeneral("----------------------------------------------------------", "0", "C", true, 0);
		frmPrint.printGeneral("Cod    Descripcion        Cant  Prec.  Total ", "0", "I", false, 0);
		frmPrint.printGeneral("000451 Pampers BB    XL    2   102.50   205.00", "0", "I", false, 0);
		frmPrint.printGeneral("000451 Pampers BB    XL    2   102.50   205.00", "0", "I", false, 0);
		frmPrint.printGeneral("000451 Pampers BB    XL    2   102.50   205.00", "0", "I", false, 0);
		
	}
	
}
