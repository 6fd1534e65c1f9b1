/*
 * Client entry point: at client start it calls keybinds.registerKeybinds(), then logs an
 * initialized message, a German thank-you and a German warning that the mod is still in
 * development.
 */
package gg.cymeno.owogames;

import gg.cymeno.owogames.sys.keybinds;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OwO_Games implements ClientModInitializer {


	public static final Logger LOGGER = LoggerFactory.getLogger("OwO-Games");

	@Override
	public void onInitializeClient() {

		//KeyBinds
		keybinds.registerKeybinds();

		LOGGER.info("Mod Initialized");

		//Changelog text !!!
		LOGGER.info("Danke, dass du unsere Mod nutzt!");
		LOGGER.warn("Die Mod befindet sich derzeit noch in der Dev Phase. Falls Fehler auftreten Melde sie bitte. Danke :)");

	}
}
