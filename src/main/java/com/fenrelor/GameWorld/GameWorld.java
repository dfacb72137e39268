package com.fenrelor.GameWorld;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.fenrelor.GameEngine.Background;
import com.fenrelor.GameEngine.Entity;
import com.fenrelor.Utils.Method;
import com.fenrelor.Utils.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the entities and backgrounds that GameRenderer draws, and hands input on to the entities.
 */
public class GameWorld {
	
	private Vector2 gameDimensions = null;
	private boolean debug = false;
	
	//The region of the level, which entities must lie in to be drawn
	private Rectangle region = null;
	
	//The loading thread appends entities while the render thread draws them
	private List<Entity> entityList = new CopyOnWriteArrayList<Entity>();
	private List<Background> backgrounds = new ArrayList<Background>();
	private int backgroundFrame = 0;
	
	//Constructor.  The region is the game's size until a level sets it
	public GameWorld(int gameWidth, int gameHeight, boolean debug){
		gameDimensions = new Vector2(gameWidth, gameHeight);
		region = new Rectangle(0, 0, gameWidth, gameHeight);
		this.debug = debug;
	}
	
	//Advances the background animation by one frame
	public void update(float delta){
		backgroundFrame++;
	}
	
	public boolean isDebug(){
		return debug;
	}
	
	public Vector2 getGameDimensions(){
		return gameDimensions;
	}
	
	public Rectangle getRegion(){
		return region;
	}
	
	public List<Entity> getEntityList(){
		return entityList;
	}
	
	public List<Background> getBackgrounds(){
		return backgrounds;
	}
	
	public int getBackgroundFrame(){
		return backgroundFrame;
	}
	
	//The input methods hand each event on to every entity
	public void keyDown(int keycode){
		for(Entity entity : entityList) entity.keyDown(keycode);
	}
	
	public void keyUp(int keycode){
		for(Entity entity : entityList) entity.keyUp(keycode);
	}
	
	public void typedChar(char character){
		for(Entity entity : entityList) entity.typedChar(character);
	}
	
	public void mouseMoved(int screenX, int screenY){
		for(Entity entity : entityList) entity.mouseMoved(screenX, screenY);
	}
	
	public void touchDown(int screenX, int screenY, int pointer){
		for(Entity entity : entityList) entity.touchDown(screenX, screenY, pointer);
	}
	
	public void touchDragged(int screenX, int screenY, int pointer){
		for(Entity entity : entityList) entity.touchDragged(screenX, screenY, pointer);
	}
	
	public void touchUp(int screenX, int screenY, int pointer){
		for(Entity entity : entityList) entity.touchUp(screenX, screenY, pointer);
	}
	
	//Reads a level file and appends its entities.  The first line holds the region's width and
	//height, then each line holds an entity's class name, x, y and one value for each of its
	//level editor methods in their order.  A parameter type found at index k of
	//levelEditorListClasses takes the value that levelEditorLists.get(k) pairs with the token.
	public void loadWithMultiThreading(FileHandle fileHandle, List<Class<?>> levelEditorListClasses, List<List<Pair<String, ?>>> levelEditorLists){
		String[] lines = fileHandle.readString().split("\n");
		String[] size = lines[0].trim().split("\\s+");
		region.setSize(Float.parseFloat(size[0]), Float.parseFloat(size[1]));
		
		for(int i = 1; i < lines.length; i++){
			String[] tokens = lines[i].trim().split("\\s+");
			if(tokens[0].isEmpty()) continue;
			try{
				Entity entity = (Entity) Class.forName(tokens[0]).getConstructor(GameWorld.class).newInstance(this);
				entity.setPos(Float.parseFloat(tokens[1]), Float.parseFloat(tokens[2]));
				List<Pair<Method, Method>> methods = entity.getLevelEditorMethods();
				for(int j = 0; j < methods.size(); j++){
					// A token that does not convert, or a name that its list lacks, skips only that value.
					try{
						java.lang.reflect.Method setter = methods.get(j).getKey().getBaseMethod();
						setter.invoke(entity, toValue(tokens[j+3], setter.getParameterTypes()[0], levelEditorListClasses, levelEditorLists));
					}catch(Exception e){
						continue;
					}
				}
				entityList.add(entity);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	//Turns a level file token into a value of the setter's parameter type
	private Object toValue(String token, Class<?> type, List<Class<?>> levelEditorListClasses, List<List<Pair<String, ?>>> levelEditorLists){
		if(type == int.class) return Integer.parseInt(token);
		if(type == float.class) return Float.parseFloat(token);
		if(type == double.class) return Double.parseDouble(token);
		if(type == boolean.class) return Boolean.parseBoolean(token);
		if(type == String.class) return token;
		for(Pair<String, ?> pair : levelEditorLists.get(levelEditorListClasses.indexOf(type))){
			if(pair.getKey().equals(token)) return pair.getValue();
		}
		throw new IllegalArgumentException("No " + type.getSimpleName() + " named " + token);
	}
}
