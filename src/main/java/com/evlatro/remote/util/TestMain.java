/*
 * Prints a menu tree for one user. It looks up the user by code 000004 and asks AuthService for
 * that user's top menus under unit id 00010. It then calls getDownMenus for three further levels.
 * Each level is printed with a longer arrow prefix, and below the top level each line also shows
 * the menu's auth URL.
 */
package com.evlatro.remote.util;

import com.evlatro.remote.model.Menu;
import com.evlatro.remote.model.User;
import com.evlatro.remote.service.AuthService;
import com.evlatro.remote.service.UserService;
import com.evlatro.remote.service.impl.AuthServiceImpl;
import com.evlatro.remote.service.impl.UserServiceImpl;

import java.util.Iterator;
import java.util.List;

public class TestMain {

	public static void main(String[] args) {
		UserService userService=new UserServiceImpl();
		User user=userService.getUserInfoByUserGH("000004");
		//用户工号
		String userCode=user.getUserCode();
		//用来为单位id
		String systemDWId="00010";
		
		AuthService authImp=new AuthServiceImpl();
		// The lists are raw, so each item is cast to Menu when it is read.
		List menuTopList=authImp.findTopMenu(userCode, systemDWId, new String[]{"*"},"0");
		Iterator topIterator=menuTopList.iterator();
		Menu menu= null;
		while(topIterator.hasNext()){
			menu=(Menu)topIterator.next();
			System.out.println(menu.getMenuName());
			// Each child lookup uses the parent's menu code with the same user and unit, so one
			// service call is made for every menu printed above the deepest level.
			List menuFirstList=authImp.getDownMenus(userCode, menu.getMenuCode(), systemDWId);
			Iterator firstIterator=menuFirstList.iterator();
			Menu menuDown=null;
			while(firstIterator.hasNext()){
				menuDown=(Menu)firstIterator.next();
				System.out.println("--->"+menuDown.getMenuName()+" \t是否有链接="+menuDown.getAuthUrl());
				List menuDownList=authImp.getDownMenus(userCode, menuDown.getMenuCode(), systemDWId);
				Iterator downIterator=menuDownList.iterator();
				Menu menuDownChild=null;
				while(downIterator.hasNext()){
					menuDownChild=(Menu)downIterator.next();
					System.out.println("--------->"+menuDownChild.getMenuName()+" \t是否有链接="+menuDownChild.getAuthUrl());
					List menuDownList2=authImp.getDownMenus(userCode, menuDownChild.getMenuCode(), systemDWId);
					Iterator downIterator2=menuDownList2.iterator();
					Menu menuDownGrandchild=null;
					while(downIterator2.hasNext()){
						menuDownGrandchild=(Menu)downIterator2.next();
						System.out.println("--------------->"+menuDownGrandchild.getMenuName()+" \t是否有链接="+menuDownGrandchild.getAuthUrl());
					}
				}
			}
		}
	}

}
