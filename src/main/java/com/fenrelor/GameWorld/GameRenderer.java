package com.fenrelor.GameWorld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.fenrelor.GameEngine.Background;
import com.fenrelor.GameEngine.Entity;

import java.util.List;

/**
 * Draws the world's backgrounds and entities through one camera. The sprite batch, shape renderer
 * and polygon batch each take the camera's combined matrix, so it has to be passed to them again
 * after each cam.update().
 */
public class GameRenderer{

	//Variables to keep track of and pass in the world
	private GameWorld myWorld = null;

	//Rendering variables
	private OrthographicCamera cam = null;
	private ShapeRenderer shapeRenderer = null;
	private int initialWidth = 400;
	private int initialHeight = 240;
	
	//Size transitioning variables
	private int sizeTransitionIndex = 0;
	
	//Integer view positioning variable
	private boolean usingIntegerViewPosition = false;
	
	//Different types of sprite batches used to draw entities and backgrounds
	private SpriteBatch batcher = null;
	private PolygonSpriteBatch polyBatch = null;
	
	//The color used to clear the screen
	private Color clearColor = Color.BLUE;
	
	//Size transition variables
	private float[] sizeTransition = new float[0];
	private float startSizeTransitionWidth = 0;
	private float startSizeTransitionHeight = 0;
	private float endSizeTransitionWidth = 0;
	private float endSizeTransitionHeight= 0;
	
	//Constructor for the gameRenderer.  It takes in the world, which holds the
	//information as to what to draw, and also the game's width and height,
	//which is the initial size of the camera's viewport.
	public GameRenderer(GameWorld world, int gwidth, int gheight){
	
		//Store all the values
		myWorld = world;
		initialWidth = gwidth;
		initialHeight = gheight;
		
		//Now initiate the camera
		cam = new OrthographicCamera();
		// y-down projection: the origin is the top-left of the view and y grows downward, matching
		// screen coordinates.
		cam.setToOrtho(true, initialWidth, initialHeight);
		
		//Set up the batcher
		batcher = new SpriteBatch(5460);
		batcher.setProjectionMatrix(cam.combined);
		
		//Set up the shape renderer
		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(cam.combined);
		
		//Set up the poly sprite batch
		polyBatch = new PolygonSpriteBatch();
		polyBatch.setProjectionMatrix(cam.combined);
		
	}
		
	//Getter for the gameworld
	public GameWorld getMyWorld() {
		return myWorld;
	}

	//The drawBackgrounds method draws all the backgrounds that are in the world
	private void drawBackgrounds() {
		List<Background> backgrounds = myWorld.getBackgrounds();
		for(int i = 0; i < backgrounds.size();i++){
			backgrounds.get(i).drawBackground(this,myWorld.getBackgroundFrame());			
		}
	}

	//The drawEntities method draws all the entities in the world
	private void drawEntities() {
		List<Entity> entityList = myWorld.getEntityList();
		for(int i = 0; i < entityList.size(); i++){
			// Only entities that are both visible and within region are drawn. They are drawn in
			// list order, so later entities appear over earlier ones.
			if(entityList.get(i).isVisible() && entityList.get(i).isWithinRegion())entityList.get(i).draw(this);
		}
	}
	
	//The getBatcher method returns the sprite batcher that is used by GameRenderer
	public SpriteBatch getBatcher(){
		return batcher;
	}
	
	//The getCamPos method recieves a boolean on whether to get the center of the viewport
	//or the top left of it.  If isCenter is false, then the method returns the 
	//position that's located in the top left of the camera's viewport.  If it's
	//true, it returns the center of the camera's viewport
	public Vector2 getCamPos(boolean isCenter){
		if(isCenter)return new Vector2(cam.position.x, cam.position.y);
		// Top-left corner. For example, a centre of (200,120) with a 400x240 viewport gives (0,0).
		return new Vector2(cam.position.x - cam.viewportWidth/2, cam.position.y - cam.viewportHeight/2);
	}
	
	//This function returns the dimensions of the camera's viewport
	public Vector2 getDimensions(){
		return new Vector2(cam.viewportWidth, cam.viewportHeight);
	}
	
	//This method returns the shape renderer that is being used by this renderer
	public ShapeRenderer getShapeRenderer(){
		return shapeRenderer;
	}
	
	//Method that returns the poly sprite batch.
	public PolygonSpriteBatch getPolyBatch(){
		return polyBatch;
	}
	
	//Method that sets the clear color which is used when clearing every loop
	public void setClearColor(Color clearColor){
		this.clearColor = clearColor;
	}
	
	//The render method clears the screen and draws the backgrounds and entities
	//of the world.  delta is the time since the last loop, while runtime is how
	//long the game has been running for
	public void render(float delta, float runTime){

		//Do any size transition that's being run
		if(sizeTransition.length > 0){
			// One step per render call, and one more call after the last step empties the array.
			// For frames = 4 the factors are 0.4375, 0.75, 0.9375 and 1 of the way from the start
			// size to the end size.
			if(sizeTransitionIndex < sizeTransition.length){
				float nextWidth = startSizeTransitionWidth + (endSizeTransitionWidth - startSizeTransitionWidth)*sizeTransition[sizeTransitionIndex];
				float nextHeight = startSizeTransitionHeight + (endSizeTransitionHeight - startSizeTransitionHeight)*sizeTransition[sizeTransitionIndex];
				setCamDimensions(nextWidth,nextHeight);
				sizeTransitionIndex += 1;
			}else{
				sizeTransition = new float[0];
				sizeTransitionIndex = 0;
			}
		}
		
		//Lock the camera's position to integers if it's using integer positioning
		if(usingIntegerViewPosition){
			// Rounds positions set directly on the camera. The batcher, shapeRenderer and polyBatch
			// hold their own copy of the matrix, so it is pushed again after the update.
			cam.position.x = Math.round(cam.position.x);
			cam.position.y = Math.round(cam.position.y);
			cam.update();
			batcher.setProjectionMatrix(cam.combined);
			shapeRenderer.setProjectionMatrix(cam.combined);
			polyBatch.setProjectionMatrix(cam.combined);
		}
		
		//Fill the entire screen with the clear color set
		Gdx.gl.glClearColor(clearColor.r,clearColor.g,clearColor.b, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		//Now draw the batcher with all the GameObjects
		batcher.begin();
		drawBackgrounds();
		drawEntities();
		batcher.end();
	}
	
	//Recreates the camera, the sprite batchers and the shape renderer
	public void resetRenderer(){
		// Returns the camera to the initial size, at its default position and with no rotation.
		// usingIntegerViewPosition and any running size transition are left as they are.
		cam = new OrthographicCamera();
		cam.setToOrtho(true, initialWidth, initialHeight);
		batcher.dispose();
		shapeRenderer.dispose();
		polyBatch.dispose();
		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);
		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(cam.combined);
		polyBatch = new PolygonSpriteBatch();
		polyBatch.setProjectionMatrix(cam.combined);
	}
	
	//Method that rotates the viewport of the camera
	public void rotateCam(float degrees){
		cam.rotate(degrees);
		cam.update();
		batcher.setProjectionMatrix(cam.combined);
		shapeRenderer.setProjectionMatrix(cam.combined);
		polyBatch.setProjectionMatrix(cam.combined);
	}
	
	//This method is called to set the camera's position.  The center of the camera is where it is drawn.
	public GameRenderer setCamPos(Vector2 pos){
		if(usingIntegerViewPosition){
			cam.position.set(Math.round(pos.x),Math.round(pos.y),0);
		}else{
			cam.position.set(pos.x,pos.y,0);
		}
		cam.update();
		batcher.setProjectionMatrix(cam.combined);
		shapeRenderer.setProjectionMatrix(cam.combined);
		polyBatch.setProjectionMatrix(cam.combined);
		return this;
	}
	
	//This method sets the dimensions of the camera's viewport.  Non-positive
	//dimensions are replaced with 1
	public GameRenderer setCamDimensions(float width, float height){
		// A zero or negative viewport would give a degenerate projection.
		if(width <= 0) width = 1;
		if(height <= 0) height = 1;
		cam.viewportWidth = width;
		cam.viewportHeight = height;
		cam.update();
		batcher.setProjectionMatrix(cam.combined);
		shapeRenderer.setProjectionMatrix(cam.combined);
		polyBatch.setProjectionMatrix(cam.combined);
		return this;
	}
	
	//This method is called to translate the camera's position.  The center of the camera is where it
	//is drawn.
	public void translateCamPos(Vector2 translation){
		cam.translate(translation.x,translation.y);
		if(usingIntegerViewPosition){
			// Rounding happens after each translation, so small steps can be lost. For example, 10
			// + 0.4 becomes 10.4 and rounds back to 10 every call.
			cam.position.set(Math.round(cam.position.x),Math.round(cam.position.y),0);
		}
		cam.update();
		batcher.setProjectionMatrix(cam.combined);
		shapeRenderer.setProjectionMatrix(cam.combined);
		polyBatch.setProjectionMatrix(cam.combined);
	}
	
	//sets whether the camera's viewposition is locked at a integer location.
	public void setUsingIntegerViewPosition(boolean usingIntegerViewPosition){
		this.usingIntegerViewPosition = usingIntegerViewPosition;
	}
	
	//gets whether camera's viewpoint is being measured by integers or not
	public boolean isUsingIntegerViewPosition(){
		return usingIntegerViewPosition;
	}
	
	//Method that changes the screen dimensions (the amount of the level seen on the screen)
	//through a smooth transition.
	//
	//width is the final width that the view size becomes, while height is the
	//final height.  
	public void smoothViewSizeTransition(float width, float height, int frames){
		
		//First create the transition
		sizeTransition = new float[frames];
		sizeTransitionIndex = 0;
		
		// Ease-out curve: the size changes quickly at first and slows toward the end. frames = 0
		// gives an empty array and no transition. A negative value throws
		// NegativeArraySizeException.
		for(int i = 0; i < frames; i++){
			sizeTransition[i] = 1 - (float) Math.pow(((float)(i+1)/frames - 1),2);
		}
		
		//Now record the beginning and ending locations
		startSizeTransitionWidth = cam.viewportWidth;
		startSizeTransitionHeight = cam.viewportHeight;
		endSizeTransitionWidth = width;
		endSizeTransitionHeight = height;
		
	}
	
}
